/*
 * Holds six JavaFX string properties that describe one recorded request: three names, the request
 * JSON, the response JSON and a result status. Each value has a property accessor for binding,
 * plus a getter and a setter that read and write through that same property.
 */
package com.ixletro.http.debug.model;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * 서버로 전송할때 사용되는 Json형식 정보
 * 
 *
 */
public class JsonHistoryVo {

	/**
	 * Every property is created up front, so the getters never hit a null field; each value stays
	 * null until it is set.
	 */
	private StringProperty appName = new SimpleStringProperty();
	private StringProperty methodName = new SimpleStringProperty();
	private StringProperty concreateName = new SimpleStringProperty();
	private StringProperty colReqJson = new SimpleStringProperty();
	private StringProperty colResJson = new SimpleStringProperty();
	private StringProperty colResultStatus = new SimpleStringProperty();

	/**
	 * Returns the same instance on every call, so UI bindings or listeners attached to it see
	 * later setColReqJson calls.
	 */
	public final StringProperty colReqJsonProperty() {
		return this.colReqJson;
	}

	public final String getColReqJson() {
		return this.colReqJsonProperty().get();
	}

	/**
	 * Setting through the property notifies any attached listeners and bound values.
	 */
	public final void setColReqJson(final String colReqJson) {
		this.colReqJsonProperty().set(colReqJson);
	}

	public final StringProperty colResJsonProperty() {
		return this.colResJson;
	}

	public final String getColResJson() {
		return this.colResJsonProperty().get();
	}

	public final void setColResJson(final String colResJson) {
		this.colResJsonProperty().set(colResJson);
	}

	public final StringProperty colResultStatusProperty() {
		return this.colResultStatus;
	}

	public final String getColResultStatus() {
		return this.colResultStatusProperty().get();
	}

	public final void setColResultStatus(final String colResultStatus) {
		this.colResultStatusProperty().set(colResultStatus);
	}

	/**
	 * The name accessors below follow the same property, getter and setter pattern as the column
	 * ones above.
	 */
	public final StringProperty appNameProperty() {
		return this.appName;
	}

	public final java.lang.String getAppName() {
		return this.appNameProperty().get();
	}

	public final void setAppName(final java.lang.String appName) {
		this.appNameProperty().set(appName);
	}

	public final StringProperty methodNameProperty() {
		return this.methodName;
	}

	public final java.lang.String getMethodName() {
		return this.methodNameProperty().get();
	}

	public final void setMethodName(final java.lang.String methodName) {
		this.methodNameProperty().set(methodName);
	}

	public final StringProperty concreateNameProperty() {
		return this.concreateName;
	}

	public final java.lang.String getConcreateName() {
		return this.concreateNameProperty().get();
	}

	public final void setConcreateName(final java.lang.String concreateName) {
		this.concreateNameProperty().set(concreateName);
	}

}
