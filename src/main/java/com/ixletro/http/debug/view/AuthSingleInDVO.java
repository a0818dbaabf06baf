/*
 * Holds nine string fields of a role record, each as a JavaFX StringProperty with a plain setter,
 * a getter and a property accessor. In the shown code it is only created empty inside an
 * AuthSingleSVO, which is then serialized to JSON as the sample request body.
 */
package com.ixletro.http.debug.view;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class AuthSingleInDVO {

	/**
	 * SimpleStringProperty starts with a null value, so every getter returns null until its setter
	 * is called.
	 */
	private StringProperty roleCode = new SimpleStringProperty();

	private StringProperty roleNm = new SimpleStringProperty();

	private StringProperty roleDesc = new SimpleStringProperty();

	private StringProperty delYn = new SimpleStringProperty();

	private StringProperty useYn = new SimpleStringProperty();

	private StringProperty fstRegDt = new SimpleStringProperty();

	private StringProperty fstRegerId = new SimpleStringProperty();

	private StringProperty fnlUpdDt = new SimpleStringProperty();

	private StringProperty fnlUpderId = new SimpleStringProperty();

	public void setRoleCode(String roleCode) {
		this.roleCode.set(roleCode);
	}

	public String getRoleCode() {
		return roleCode.get();
	}

	/**
	 * Returns the live property, not a copy of its value, so bindings and listeners attached to it
	 * see every later setRoleCode call.
	 */
	public StringProperty roleCodeProperty() {
		return roleCode;
	}

	public void setRoleNm(String roleNm) {
		this.roleNm.set(roleNm);
	}

	public String getRoleNm() {
		return roleNm.get();
	}

	public StringProperty roleNmProperty() {
		return roleNm;
	}

	public void setRoleDesc(String roleDesc) {
		this.roleDesc.set(roleDesc);
	}

	public String getRoleDesc() {
		return roleDesc.get();
	}

	public StringProperty roleDescProperty() {
		return roleDesc;
	}

	public void setDelYn(String delYn) {
		this.delYn.set(delYn);
	}

	public String getDelYn() {
		return delYn.get();
	}

	public StringProperty delYnProperty() {
		return delYn;
	}

	public void setUseYn(String useYn) {
		this.useYn.set(useYn);
	}

	public String getUseYn() {
		return useYn.get();
	}

	public StringProperty useYnProperty() {
		return useYn;
	}

	public void setFstRegDt(String fstRegDt) {
		this.fstRegDt.set(fstRegDt);
	}

	public String getFstRegDt() {
		return fstRegDt.get();
	}

	public StringProperty fstRegDtProperty() {
		return fstRegDt;
	}

	public void setFstRegerId(String fstRegerId) {
		this.fstRegerId.set(fstRegerId);
	}

	public String getFstRegerId() {
		return fstRegerId.get();
	}

	public StringProperty fstRegerIdProperty() {
		return fstRegerId;
	}

	public void setFnlUpdDt(String fnlUpdDt) {
		this.fnlUpdDt.set(fnlUpdDt);
	}

	public String getFnlUpdDt() {
		return fnlUpdDt.get();
	}

	public StringProperty fnlUpdDtProperty() {
		return fnlUpdDt;
	}

	public void setFnlUpderId(String fnlUpderId) {
		this.fnlUpderId.set(fnlUpderId);
	}

	public String getFnlUpderId() {
		return fnlUpderId.get();
	}

	/**
	 * Like the other accessors here, it hands out the same property object each time, so callers
	 * share its state.
	 */
	public StringProperty fnlUpderIdProperty() {
		return fnlUpderId;
	}
}
