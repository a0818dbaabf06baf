/*
 * Pairs one input object with the list of output rows it yields, extending AbstractSVO.
 */
package com.ixletro.http.debug.view;

import java.util.List;

public class AuthSingleSVO extends AbstractSVO{
	
	private AuthSingleInDVO authSingleInDVO;
	private List<AuthSingleOutDVO> authSingleOutDVO;
	
	public AuthSingleInDVO getAuthSingleInDVO() {
		return authSingleInDVO;
	}
	
	public void setAuthSingleInDVO(AuthSingleInDVO authSingleInDVO) {
		this.authSingleInDVO = authSingleInDVO;
	}
	
	public List<AuthSingleOutDVO> getAuthSingleOutDVOList() {
		return authSingleOutDVO;
	}
	
	public void setAuthSingleOutDVOList(List<AuthSingleOutDVO> authSingleOutDVO) {
		// Stores the caller's list by reference, so later changes to that list are seen through
		// the getter.
		this.authSingleOutDVO = authSingleOutDVO;
	}
	
}
