package com.ixletro.http.debug.view;

/**
 * 서버로 전송되는 SVO의 공통 상위 클래스
 */
public abstract class AbstractSVO {
}
