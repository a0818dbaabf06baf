/*
 * Stores the service list as XML with JAXB inside a JsonHistoryWrapper and reads it back. Both
 * methods catch every exception and log its stack trace with the logger of the class passed in, so
 * neither throws to its caller.
 */
package com.ixletro.http.debug.util;

import com.ixletro.http.debug.model.JsonHistoryWrapper;
import com.ixletro.http.debug.model.JsonHistoryVo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.slf4j.LoggerFactory;

/**
 * 서비스 목록을 XML 파일로 저장하고 읽어온다.
 */
public class XmlUtil {

	public static void saveServicesToFile(Class<?> clazz, File file, List<JsonHistoryVo> items) {
		try {
			JsonHistoryWrapper wrapper = new JsonHistoryWrapper();
			// The caller's items go into a new list, so the wrapper holds its own list.
			wrapper.setServices(new ArrayList<>(items));
			JAXBContext.newInstance(JsonHistoryWrapper.class).createMarshaller().marshal(wrapper, file);
		} catch (Exception e) {
			LoggerFactory.getLogger(clazz).error(ValueUtil.toString(e));
		}
	}

	/**
	 * 파일이 없거나 읽을 수 없으면 빈 목록을 반환
	 */
	public static List<JsonHistoryVo> loadServicesFromFile(Class<?> clazz, File file) {
		List<JsonHistoryVo> services = new ArrayList<>();
		try {
			JsonHistoryWrapper wrapper = (JsonHistoryWrapper) JAXBContext.newInstance(JsonHistoryWrapper.class)
					.createUnmarshaller().unmarshal(file);
			// A wrapper with no services element also leaves the result empty rather than null.
			if (wrapper.getServices() != null) {
				services.addAll(wrapper.getServices());
			}
		} catch (Exception e) {
			LoggerFactory.getLogger(clazz).error(ValueUtil.toString(e));
		}
		return services;
	}
}
