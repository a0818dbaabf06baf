/*
 * Checks that JSONFactory turns an AuthSingleSVO into JSON and back, both as text and as an
 * org.json JSONObject, keeping the nested role code.
 */
package com.ixletro.http.debug.json;

import static org.junit.Assert.assertEquals;

import com.ixletro.http.debug.view.AuthSingleInDVO;
import com.ixletro.http.debug.view.AuthSingleSVO;

import org.json.JSONObject;
import org.junit.Test;

public class JSONFactoryTest {

	private static AuthSingleSVO svo() {
		AuthSingleInDVO in = new AuthSingleInDVO();
		in.setRoleCode("R1");
		AuthSingleSVO svo = new AuthSingleSVO();
		svo.setAuthSingleInDVO(in);
		return svo;
	}

	@Test
	public void stringRoundTrip() throws Exception {
		String json = JSONFactory.objectToString(svo());
		// The exact text fixes the key names, their nesting and the compact spacing, and it fails
		// if any other property gets written.
		assertEquals("{\"authSingleInDVO\":{\"roleCode\":\"R1\"}}", json);
		assertEquals("R1", JSONFactory.JSONToObject(json, AuthSingleSVO.class).getAuthSingleInDVO().getRoleCode());
	}

	@Test
	public void jsonObjectRoundTrip() throws Exception {
		JSONObject json = JSONFactory.objectToJSON(svo());
		assertEquals("R1", json.getJSONObject("authSingleInDVO").getString("roleCode"));
		assertEquals("R1", JSONFactory.JSONToObject(json, AuthSingleSVO.class).getAuthSingleInDVO().getRoleCode());
	}
}
