package com.ixletro.http.debug;

import java.io.File;

/**
 * 
 * @Class Name : BizConst
 * @프로그램 설명 : 업무 관련된 상수들을 한곳에서 관리합니다.
 */
public class BizConst {

	/**
	 * 빈 사이즈
	 */
	public static final int SIZE_EMPTY = 0;
	
	/**
	 * 파일 path
	 */
	public static final String PATH_CLIENT_META = File.separator+"conf"+File.separator+"META.ini";
	
	
	/**
	 * 파일 path
	 */
	public static final String PATH_CLIENT_CONFIG = File.separator+"conf"+File.separator+"config.properties";
	
	/**
	 * manager 의 config 위치
	 */
	public static final String PATH_MANAGER_CONFIG = File.separator+"conf"+File.separator+"config.properties";
	
	/**
	 * server 의 config 위치
	 */
	public static final String PATH_SERVER_CONFIG = "META-INF/config/properties/config.properties";
	
	
	/**
	 * 개발/디버그 시 사용할 userId
	 */
	public static final String DEFAULT_USER_ID = "SOS";
	
	/**
	 * meta ini section서버명
	 */
	public static final String INI_SECTION_SERVER = "SERVER";
	
	/**
	 * meta ini section정보 uri
	 */
	public static final String INI_SERVER_URI = "URI";
	
	/**
	 * meta ini section정보 server명
	 */
	public static final String INI_SERVER_ROOT = "ROOT";
	

	// 스크린 이동 이벤트
	/**
	 * 등록화면 이벤트 네임
	 */
	public static final String EVENT_VIEW_REGISTER="EVENT_VIEW_REGISTER";
	
	
	/**
	 * 자동로그인창 이벤트 네임
	 */
	public static final String EVENT_VIEW_LOGIN_AUTO="EVENT_VIEW_LOGIN_AUTO";
	
	/**
	 * 수동로그인창 이벤트 네임
	 */
	public static final String EVENT_VIEW_LOGIN_MANUAL="EVENT_VIEW_LOGIN_MANUAL";
	
	/**
	 * 메인화면 이벤트 네임
	 */
	public static final String EVENT_VIEW_MAIN="EVENT_VIEW_MAIN";

	/**
	 * 수정 화면 이벤트 네임
	 */
	public static final String EVENT_VIEW_MODIFY="EVENT_VIEW_MODIFY";
	
	/**
	 * 좌측메뉴 클릭시 이벤트 네임
	 */
	public static final String EVENT_CHANGE_WIDGET_MENU="EVENT_CHANGE_WIDGET_MENU";
	
	/**
	 * MainStatusBar 의 message 변경 이벤트 핸들러 이벤트 네임.(Window명 | 메시지 | ProgressBar제공여부)
	 */
	public static final String EVENT_CHANGE_STATUS_BAR_MESSAGE="EVENT_CHANGE_STATUS_BAR_MESSAGE";
	
	/**
	 * 메인화면의 중앙화면에 열려있는 화면중 tabPane.getSelectedTab에 해당하는 화면에
	 * tab.setUserData(Tab객체)에 table.getItems()정보를 반환해주는 이벤트 ex) tab.setUserData(ObservableList<Object>;)
	 * 을 반환해줌.
	 */
	public static final String EVENT_GET_TABLE_VIEW_LIST_FROM_ACTIVATED_MAIN="EVENT_GET_TABLE_VIEW_LIST_FROM_ACTIVATED_MAIN";
	
	/**
	 * Map의 Key : 로그인 성공여부
	 */
	public static final String KEY_APP_LOGIN_STATUS = "KEY_APP_LOGIN_STATUS";
	
	/**
	 * Map의 Key : 현재 사용하는 언어코드
	 */
	public static final String KEY_APP_LANGUAGE_CODE = "KEY_APP_LANGUAGE_CODE";
	
	/**
	 * Map의 Key : 서버에서 받은 message.properties파일을 Desrilize한 객체를 저장할 Key
	 */
	public static final String KEY_APP_MESSAGE_MAP = "KEY_APP_MESSAGE_MAP";
	
	/**
	 * 다중사용자 선택창에서 현재 열려있는 작업창의 공통키
	 */
	public static final String KEY_POPUP_MultiUserSelectBox_USER= "KEY_POPUP_MultiUserSelectBox_USER";
	
	/**
	 * 단일사용자 선택 userID
	 */
	public static final String KEY_SINGLE_ID = "KEY_SINGLE_ID";
	
	/**
	 * 단일사용자 선택 userNm
	 */
	public static final String KEY_SINGLE_NM = "KEY_SINGLE_NM";
	
	/**
	 * 단일사용자 선택 userEngNm
	 */
	public static final String KEY_SINGLE_ENG_NM = "KEY_SINGLE_ENG_NM";
	
	/**
	 * 단일사용자 선택 userEmail
	 */
	public static final String KEY_SINGLE_EMAIL = "KEY_SINGLE_EMAIL";
	
	/**
	 * 사용자ID
	 */
	public static final String KEY_USER_ID = "KEY_USER_ID";
	
	/**
	 * 사용자명
	 */
	public static final String KEY_USER_NM = "KEY_USER_NM";
	
	/**
	 * 사용자 영문이름
	 */
	public static final String KEY_USER_ENG_NM = "KEY_USER_ENG_NM";
	
	/**
	 * 사용자 권한
	 */
	public static final String KEY_USER_ROLE = "KEY_USER_ROLE";

	/**
	 * 사용자의 이메일
	 */
	public static final String KEY_USER_EMAIL = "KEY_USER_EMAIL";
	
	/**
	 * 사용자의 최종접속일
	 */
	public static final String KEY_USER_FNL_ACCS_DT = "KEY_USER_FNL_ACCS_DT";
	
	/**
	 * 사용자의 총 OpSys 코드들ex. N/B WIN7 etc.
	 */
	public static final String KEY_USER_TOTAL_OP_SYS_CODE = "KEY_USER_TOTAL_OP_SYS_CODE";
	
	/**
	 * 좌측메뉴에서 클릭시 이벤트 데이터를 전송할 Handler
	 */
	public static final String KEY_CHANGE_WIDGET_MENU_ID = "KEY_CHANGE_WIDGET_MENU_ID";

	/**
	 * 좌측메뉴에서 클릭시 이벤트 데이터를 전송받는 Handler
	 */
	public static final String KEY_CHANGE_WIDGET_RESULT = "KEY_CHANGE_WIDGET_RESULT";

	/**
	 * MainStatusBar 의 message 변경 이벤트 핸들러(Window명 | 메시지 | ProgressBar제공여부)
	 */
	public static final String KEY_CHANGE_STATUS_BAR_MESSAGE = "KEY_CHANGE_STATUS_BAR_MESSAGE";
	
	/**
	 * MainStatusBar 의 message 변경 이벤트 핸들러(Window명 | 메시지 | ProgressBar제공여부)
	 */
	public static final String KEY_CHANGE_STATUS_BAR_RESULT = "KEY_CHANGE_STATUS_BAR_RESULT";
	
	/**
	 * 메인화면에서 현재 활성화된 (foucus) 화면들의 tableView 리스트들을 넘겨주는 키
	 */
	public static final String KEY_TABLE_VIEW_LIST_FROM_ACTIVATED_MAIN = "KEY_TABLE_VIEW_LIST_FROM_ACTIVATED_MAIN";
	
	// AUTH Codes
	/**
	 * 코드 리뷰어
	 */
	public static final String AUTH_CODE_REVIEWER="CODE_REVIEWER";
	
	
	/**
	 * 개발 관리자
	 */
	public static final String AUTH_DEV_ADMIN =	"DEV_ADMIN";
}
