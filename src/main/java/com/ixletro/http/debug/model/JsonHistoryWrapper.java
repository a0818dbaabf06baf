/*
 * JAXB root wrapper that writes a list of history entries under a services element, with each
 * entry written as a person element.
 */
package com.ixletro.http.debug.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "services")
public class JsonHistoryWrapper {

	/**
	 * Null until setServices is called.
	 */
	List<JsonHistoryVo> services;

	@XmlElement(name = "person")
	public List<JsonHistoryVo> getServices() {
		return services;
	}

	public void setServices(List<JsonHistoryVo> services) {
		this.services = services;
	}

}
