/*
 * Holds one row of role data as JavaFX string properties, so a table or form can bind to each
 * value and redraw when it changes. Each value has a setter and a getter that write or read the
 * property's current string. Each also has a ...Property accessor that hands out the property
 * object itself for binding or listeners.
 */
package com.ixletro.http.debug.view;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class AuthSingleOutDVO {

	/**
	 * Each field is assigned once here and never replaced, so a binding made through a ...Property
	 * accessor keeps tracking later setter calls.
	 */
	private StringProperty roleCode = new SimpleStringProperty();

	private StringProperty roleNm = new SimpleStringProperty();

	private StringProperty roleDesc = new SimpleStringProperty();

	private StringProperty delYn = new SimpleStringProperty();

	private StringProperty useYn = new SimpleStringProperty();

	/**
	 * Dates and user ids are kept as plain strings, and nothing here parses or checks their
	 * format.
	 */
	private StringProperty fstRegDt = new SimpleStringProperty();

	private StringProperty fstRegerId = new SimpleStringProperty();
	
	private StringProperty fnlUpdDt = new SimpleStringProperty();

	private StringProperty fnlUpderId = new SimpleStringProperty();

	
	public void setRoleCode(String roleCode) {
		// JavaFX set notifies listeners only when the new value differs from the old one, and
		// throws if the property has been bound to another observable.
		this.roleCode.set(roleCode);
	}
	
	public String getRoleCode() {
		return roleCode.get();
	}

	public StringProperty roleCodeProperty() {
		// Returns the live object, not a copy, so a value written through it shows up in
		// getRoleCode.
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

	public StringProperty fnlUpderIdProperty() {
		return fnlUpderId;
	}

}
