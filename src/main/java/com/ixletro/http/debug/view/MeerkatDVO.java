package com.ixletro.http.debug.view;

/**
 * 서버로 전송되는 요청 객체. 호출할 App 클래스, 메서드, 구체 SVO 클래스 이름과 SVO의 JSON 문자열을 가진다.
 */
public class MeerkatDVO {

	/**
	 * Plain bean whose fields Jackson reads and writes through these getters and setters.
	 */
	private String appName;
	private String methodName;
	private String concreteName;
	/**
	 * Holds the SVO already serialized as a JSON string, not as an object.
	 */
	private String abstractSVO;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public String getConcreteName() {
		return concreteName;
	}

	public void setConcreteName(String concreteName) {
		this.concreteName = concreteName;
	}

	public String getAbstractSVO() {
		return abstractSVO;
	}

	public void setAbstractSVO(String abstractSVO) {
		this.abstractSVO = abstractSVO;
	}
}
