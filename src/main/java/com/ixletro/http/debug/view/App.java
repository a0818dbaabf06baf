/*
 * Provides a screen for sending a request, built from an app name, a method name, a concrete type
 * name and a JSON body, through BizRequest and showing the pretty-printed reply. A request click
 * disables the button, starts a 100 ms polling timer that shows elapsed milliseconds, and starts a
 * Service whose callback posts the reply text and records a history row. The timer and the request
 * share stopProperty: the request side sets it true, and that ends the timer and re-enables the
 * button. A second table (the pocket) holds saved requests that can be stored to and reloaded from
 * an XML file, sent one at a time, or all sent on a small thread pool.
 */
package com.ixletro.http.debug.view;

import com.ixletro.http.debug.BizConst;
import com.ixletro.http.debug.component.NumberingCellValueFactory;
import com.ixletro.http.debug.http.BizRequest;
import com.ixletro.http.debug.http.DefaultUrlHandler;
import com.ixletro.http.debug.http.functions.RequestCallback;
import com.ixletro.http.debug.json.SimpleJSONConverter;
import com.ixletro.http.debug.memory.HttpResourceProperties;
import com.ixletro.http.debug.model.JsonHistoryVo;
import com.ixletro.http.debug.util.JSONUtil;
import com.ixletro.http.debug.util.ValueUtil;
import com.ixletro.http.debug.util.XmlUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.LongProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleLongProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.ObservableList;
import javafx.concurrent.Service;
import javafx.concurrent.Task;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.Accordion;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Label;
import javafx.scene.control.MenuItem;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.TitledPane;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.util.Callback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * FXML Controller class
 */
public class App extends BorderPane {

	private static final String EMPTY = "";

	private static final Logger LOGGER = LoggerFactory.getLogger(App.class);

	@FXML
	private Button btnRequest;

	@FXML
	private Label lblCostTime;

	@FXML
	private TextArea txtRequestArea;

	@FXML
	private TextArea txtResponseArea;

	@FXML
	private TextField txtAppName;

	@FXML
	private TextField txtMethodName;

	@FXML
	private TextField txtSvoName;

	@FXML
	private TextField txtBaseURL;

	@FXML
	private TableView<JsonHistoryVo> tbHistroy;

	@FXML
	private TableColumn<JsonHistoryVo, Integer> colSeq;

	@FXML
	private TableView<JsonHistoryVo> tbServicePock;

	@FXML
	private TableColumn<JsonHistoryVo, Integer> colPockSeq;

	@FXML
	private Accordion accServices;

	@FXML
	private TitledPane titServiceInfo;

	@FXML
	private CheckBox chkAsynchReq;

	@FXML
	private TabPane tabPaneServiceContents;

	@FXML
	private Tab tabServicePocket;

	@FXML
	private TableColumn<JsonHistoryVo, String> colPockAppName;

	/**
	 * Epoch milliseconds set when the timer starts and at each tick. Elapsed time is
	 * currentTimeMills minus startTimeMills, for example 1150 - 1000 = 150 ms.
	 */
	LongProperty startTimeMills = new SimpleLongProperty();
	LongProperty currentTimeMills = new SimpleLongProperty();
	/**
	 * Set false by init() before each request and true when the request ends. Once it is true, the
	 * timer ends at its next tick.
	 */
	BooleanProperty stopProperty = new SimpleBooleanProperty();

	/**
	 * Decides from elapsed milliseconds whether the timer should give up: 29999 gives false and
	 * 30000 gives true.
	 */
	Callback<Integer, Boolean> isTimeoutCondition = new Callback<Integer, Boolean>() {

		@Override
		public Boolean call(Integer costTime) {
			// 30초이상일 경우 타임아웃으로 판반되도록 설정
			if (costTime < 30000) {
				return false;
			} else {
				return true;
			}
		}
	};

	ObjectProperty<Callback<Integer, Boolean>> isTimeoutConditionProperty = new SimpleObjectProperty<>(isTimeoutCondition);

	/**
	 * A running task holds its Service only through weak bindings, so each service is kept here
	 * until it ends; otherwise it can be collected before its handlers run.
	 */
	private final Set<Service<?>> runningServices = new HashSet<>();

	/**
	 * Initializes the controller class.
	 */
	public App() {
		// Uses this object as both root and controller, so the fields marked @FXML are injected
		// from App.fxml and initialize() runs during load(). A load failure is only logged.
		FXMLLoader loader = new FXMLLoader();
		loader.setLocation(App.class.getResource("App.fxml"));
		loader.setController(this);
		loader.setRoot(this);
		try {
			loader.load();
			LOGGER.debug("App class Load success!");
		} catch (IOException e) {
			LOGGER.error(ValueUtil.toString(e));
		}
	}

	@FXML
	public void initialize() {
		String baseUrl = DefaultUrlHandler.baseUrl();
		// The text is set before the listener is added, so the starting value is not written back
		// to HttpResourceProperties. Each edit after that is stored at once under BASE_URL.
		txtBaseURL.setText(baseUrl);
		txtBaseURL.textProperty().addListener((oba, oldval, newval) -> {
			LOGGER.debug(String.format("URL Change %s -> %s", oldval, newval));
			HttpResourceProperties.getInstance().put(HttpResourceProperties.BASE_URL, newval);
		});

		colSeq.setCellValueFactory(new NumberingCellValueFactory<>(colSeq));
		colPockSeq.setCellValueFactory(new NumberingCellValueFactory<>(colPockSeq));

		accServices.setExpandedPane(titServiceInfo);

		// Replaces the pocket table contents with whatever the XML file holds.
		loadPreferences();

		// A change listener, so it fires only when the value flips. Setting true while it is
		// already true does nothing here, but the timer still sees it through get().
		stopProperty.addListener((oba, oldval, newval) -> {
			if (newval) {
				LOGGER.debug("Timer Cancel.");
				btnRequest.setDisable(false);
			}
			LOGGER.debug(String.format("Stop Property Changed! %b", newval));
		});

		addTbServicesContextMenu();

	}

	private void addTbServicesContextMenu() {
		ContextMenu contextMenu = new ContextMenu();

		MenuItem menuRemove = new MenuItem("삭제");
		contextMenu.getItems().add(menuRemove);

		tbServicePock.setContextMenu(contextMenu);
		menuRemove.setOnAction((event) -> {

			// getSelectedIndex returns -1 when no row is selected, so the guard skips removal.
			int index = tbServicePock.getSelectionModel().getSelectedIndex();
			if (index >= 0) {
				tbServicePock.getItems().remove(index);
			}
		});

	}

	/**
	 * 타이머 시작하기
	 */
	void timerExecutors() {
		// Must be set before start(), since the first tick subtracts it from the current time.
		startTimeMills.set(System.currentTimeMillis());
		Service<Void> timerService = new Service<Void>() {
			@Override
			protected Task<Void> createTask() {
				// Each task is one tick: it records the time, posts the elapsed milliseconds as
				// its message (shown in lblCostTime) and sleeps 100 ms. The succeeded handler then
				// starts the next tick with restart(), which creates a new task from this method.
				return new Task<Void>() {
					@Override
					protected Void call() throws Exception {
						currentTimeMills.set(System.currentTimeMillis());
						long end = currentTimeMills.get();
						long start = startTimeMills.get();

						updateMessage(String.valueOf(end - start));

						try {
							Thread.sleep(100L);
						} catch (Exception e) {

						}
						return null;
					}
				};
			}
		};

		timerService.setOnSucceeded((event) -> {

			long end = currentTimeMills.get();
			long start = startTimeMills.get();
			// Elapsed time is narrowed to int for the timeout callback. The loop ends on timeout
			// or on stop, whichever comes first.
			Boolean isTimeout = isTimeoutCondition.call((int) (end - start));

			if (isTimeout || stopProperty.get()) {
				btnRequest.setDisable(false);
				timerService.cancel();
				runningServices.remove(timerService);
			} else {
				// Keeps the loop going; each restart is roughly 100 ms after the last tick.
				timerService.restart();
			}

		});

		timerService.setOnFailed((event) -> {
			runningServices.remove(timerService);
			// A failed tick ends the timer the same way a finished request does.
			stopProperty.set(true);
		});

		timerService.messageProperty().addListener((oba, oldval, newval) -> {
			lblCostTime.setText(newval);
		});

		runningServices.add(timerService);
		timerService.start();
	}

	private Service<String> createService(MeerkatDVO meerkatDVO) {
		return createService(meerkatDVO, false);
	}

	/**
	 * Service.start and restart each call createTask, so every run gets a fresh Task built from
	 * the same MeerkatDVO and async flag.
	 */
	private Service<String> createService(MeerkatDVO meerkatDVO, boolean isAsynch) {
		return new Service<String>() {
			@Override
			protected Task<String> createTask() {

				return App.this.createTask(meerkatDVO, isAsynch);
			}
		};
	}

	private Task<String> createTask(MeerkatDVO meerkatDVO, boolean isAsynch) {
		return new Task<String>() {
			@Override
			protected String call() throws Exception {

				// Sets the JVM-wide system property before each request, so it is also reset on
				// pool threads when running the whole pocket.
				System.setProperty(BizConst.KEY_USER_ID, "sample.user");
				RequestCallback<MeerkatDVO, MeerkatDVO> callback = (req, res, ex) -> {

					// Runs when BizRequest delivers a result. The reply body is parsed into a Map
					// and pretty-printed, then becomes the task message. If res is null, or
					// parsing throws, the exception is caught and the row is marked Fail.
					boolean isSuccess = true;
					String errorMsg = EMPTY;
					try {
						@SuppressWarnings("unchecked")
						Map<String, Object> jsonToObject = SimpleJSONConverter.getInstance()
								.JSONToObject(res.getAbstractSVO(), Map.class);
						LOGGER.debug(String.format("result json : %s", jsonToObject));
						String text = JSONUtil.prettyText(jsonToObject);

						LOGGER.debug(jsonToObject.toString());
						Platform.runLater(() -> updateMessage(text));
					} catch (Exception e) {
						errorMsg = ValueUtil.toString(e);
						LOGGER.error(errorMsg);
						isSuccess = false;
					}

					try {
						JsonHistoryVo jsonHistoryVo = new JsonHistoryVo();
						jsonHistoryVo.setAppName(defaultIfEmpty(req.getAppName(), EMPTY));
						jsonHistoryVo.setMethodName(defaultIfEmpty(req.getMethodName(), EMPTY));
						jsonHistoryVo.setConcreateName(defaultIfEmpty(req.getConcreteName(), EMPTY));
						jsonHistoryVo.setColReqJson(defaultIfEmpty(req.getAbstractSVO(), EMPTY));
						// res may be null here, so the reply column falls back to an empty string
						// instead of reading it.
						jsonHistoryVo.setColResJson(res == null ? EMPTY : defaultIfEmpty(res.getAbstractSVO(), EMPTY));
						jsonHistoryVo.setColResultStatus(isSuccess ? "Success" : "Fail");

						// Recording is in its own try block, so a failure while building the row
						// cannot hide the parse outcome that was already logged.
						addHistory(jsonHistoryVo);
					} catch (Exception e) {
						LOGGER.error(ValueUtil.toString(e));
					}

				};

				BizRequest<MeerkatDVO> concreateRequest = new BizRequest<>();
				concreateRequest.requestAsynch(meerkatDVO, callback, isAsynch);

				// The reply text travels through the task message, not through this return value.
				return EMPTY;
			}
		};
	}

	/**
	 * Reads the four input fields as they stand at click time; none of them is checked for
	 * emptiness here.
	 */
	MeerkatDVO createDefaultMeerkatDVO() {
		MeerkatDVO meerkatDVO = new MeerkatDVO();
		String appName = txtAppName.getText();
		String methodName = txtMethodName.getText();
		String concreateName = txtSvoName.getText();
		String reqJson = txtRequestArea.getText();
		meerkatDVO.setAppName(appName);
		meerkatDVO.setMethodName(methodName);
		meerkatDVO.setConcreteName(concreateName);
		meerkatDVO.setAbstractSVO(reqJson);
		return meerkatDVO;
	}

	/**
	 * 서비스 시작하기
	 */
	public void serviceExecutors() {

		Service<String> service = createService(createDefaultMeerkatDVO(), chkAsynchReq.selectedProperty().get());
		// Any message change means the callback posted reply text, so the timer is stopped as soon
		// as the text arrives, whether or not the task has already succeeded.
		service.messageProperty().addListener((oba, oldval, newval) -> {
			stopProperty.set(true);
		});

		service.setOnSucceeded(event -> {
			runningServices.remove(service);
			stopProperty.set(true);
			LOGGER.debug(service.getMessage());
			// The shown text is the last task message. It stays unset if the callback never posted
			// text, for example when parsing failed.
			txtResponseArea.setText(service.getMessage());
			LOGGER.debug("serivce end!... stop prop set true");
		});

		service.setOnFailed(event -> {
			runningServices.remove(service);
			stopProperty.set(true);
			StringBuffer sb = new StringBuffer();
			sb.append("error!\n");
			sb.append(ValueUtil.toString(service.getException()));
			txtResponseArea.setText(sb.toString());
		});

		runningServices.add(service);
		service.start();

	}

	boolean isEmpty(MeerkatDVO meerkatDVO) {
		return ValueUtil.isEmpty(meerkatDVO);
	}

	<T> T defaultIfEmpty(T value, T defaultValue) {
		try {
			return ValueUtil.isEmpty(value) ? defaultValue : value;
		} catch (Exception e) {
			return defaultValue;
		}
	}

	void addHistory(JsonHistoryVo vo) {
		LOGGER.debug("ADD TABLE ITEM");
		// History rows can be added from request threads, including the pool used by "request
		// all", so additions are handed to the FX thread.
		Platform.runLater(() -> tbHistroy.getItems().add(vo));
	}

	void addServicePock(JsonHistoryVo vo) {
		tbServicePock.getItems().add(vo);
	}

	@FXML
	public void btnRequestOnMouseClick(MouseEvent e) {

		// init() must run first so that a stopProperty left true by the last request does not end
		// the new timer on its first tick.
		init();
		timerExecutors();
		serviceExecutors();

	}

	@FXML
	public void btnExamCodeOnMouseClick(MouseEvent e) {

		// Fills the form with a sample request: an AuthSingleSVO holding an empty AuthSingleInDVO,
		// serialized to JSON, plus fixed app, method and type names.
		AuthSingleSVO authSingleSVO = new AuthSingleSVO();
		authSingleSVO.setAuthSingleInDVO(new AuthSingleInDVO());
		txtRequestArea.setText(JSONUtil.ObjectToString(authSingleSVO));
		txtAppName.setText("com.samsung.sds.sos.server.fx.sys.au.app.SysAuA00MApp");
		txtMethodName.setText("listRoles");
		txtSvoName.setText("com.samsung.sds.sos.context.fx.sys.au.AuthSingleSVO");

	}

	@FXML
	public void btnClearOnMouseClick(MouseEvent e) {
		tbHistroy.getItems().clear();
	}

	@FXML
	public void btnAddConditionOnMouseClick(MouseEvent e) {
		// 테이블 추가하기
		String appName = txtAppName.getText();
		String methodName = txtMethodName.getText();
		String svoName = txtSvoName.getText();
		String reqJson = txtRequestArea.getText();

		// App, method and type names are required, but the JSON body may be empty.
		if (ValueUtil.isEmpty(appName, methodName, svoName)) {
			alert(Alert.AlertType.ERROR, "빈 값이 존재합니다.");
			return;
		}

		// An entry counts as a duplicate only when all four fields are equal, so the same method
		// with a different body is added as a new row.
		Optional<JsonHistoryVo> duplicate = tbServicePock.getItems().stream()
				.filter(vo -> vo.getAppName().equals(appName) && vo.getMethodName().equals(methodName)
						&& vo.getConcreateName().equals(svoName) && vo.getColReqJson().equals(reqJson))
				.findAny();

		if (duplicate.isPresent()) {
			alert(Alert.AlertType.INFORMATION, "이미 존재하는 값입니다.");
			return;
		} else {

			JsonHistoryVo jsonHistoryVo = new JsonHistoryVo();
			jsonHistoryVo.setAppName(appName);
			jsonHistoryVo.setMethodName(methodName);
			jsonHistoryVo.setConcreateName(svoName);
			jsonHistoryVo.setColReqJson(reqJson);

			addServicePock(jsonHistoryVo);

			// Switches to the pocket tab so the new row is visible.
			tabPaneServiceContents.getSelectionModel().select(tabServicePocket);

		}

	}

	void alert(String message) {
		alert(Alert.AlertType.INFORMATION, message, message);
	}

	void alert(Alert.AlertType type, String message) {
		alert(type, message, message);
	}

	void alert(Alert.AlertType type, String title, String message) {
		Alert alert = new Alert(type);
		alert.setTitle(title);
		alert.setContentText(message);
		// Ties the dialog to this pane's window, so the pane must already be in a scene when this
		// is called.
		alert.initOwner(getScene().getWindow());
		alert.show();
	}

	@FXML
	public void btnServiceSaveOnMouseClick(MouseEvent e) {
		// A relative path, so it resolves against the working directory. loadPreferences reads the
		// same name, so a save followed by a load round-trips the pocket.
		File file = new File("SerivceList.xml");
		XmlUtil.saveServicesToFile(App.class, file, tbServicePock.getItems());
		alert("정상적으로 저장되었습니다.");
	}

	@FXML
	public void btnServiceLoadOnMouseClick(MouseEvent e) {

		// Reloading clears the pocket first, so entries that were never saved are dropped.
		loadPreferences();

		alert("정상적으로 로드되었습니다.");
	}

	@FXML
	public void tbHistoryOnMouseClick(MouseEvent e) {

		// A single primary click copies the row into the form. Each text area is filled in its own
		// try block, so a body that fails to pretty-print leaves only that area unchanged.
		if (e.getButton() == MouseButton.PRIMARY) {
			if (e.getClickCount() == 1) {

				JsonHistoryVo jsonHistoryVo = tbHistroy.getSelectionModel().getSelectedItem();
				if (jsonHistoryVo != null) {
					txtAppName.setText(jsonHistoryVo.getAppName());
					txtMethodName.setText(jsonHistoryVo.getMethodName());
					txtSvoName.setText(jsonHistoryVo.getConcreateName());

					try {
						txtRequestArea.setText(JSONUtil.prettyText(jsonHistoryVo.getColReqJson()));
					} catch (Exception ex) {
						LOGGER.error(ValueUtil.toString(ex));
					}

					try {
						txtResponseArea.setText(JSONUtil.prettyText(jsonHistoryVo.getColResJson()));
					} catch (Exception ex) {
						LOGGER.error(ValueUtil.toString(ex));
					}

				}

			}
		}
	}

	@FXML
	public void tbServicePockOnMouseClick(MouseEvent e) {
		if (e.getButton() == MouseButton.PRIMARY) {
			// A double click copies the row into the form and sends it at once. Unlike the request
			// button, this does not call init() or start the timer.
			if (e.getClickCount() == 2) {

				JsonHistoryVo jsonHistoryVo = tbServicePock.getSelectionModel().getSelectedItem();
				if (jsonHistoryVo != null) {
					txtAppName.setText(jsonHistoryVo.getAppName());
					txtMethodName.setText(jsonHistoryVo.getMethodName());
					txtSvoName.setText(jsonHistoryVo.getConcreateName());

					try {
						txtRequestArea.setText(jsonHistoryVo.getColReqJson());
						serviceExecutors();
					} catch (Exception ex) {
						ValueUtil.toString(ex);
					}
				}

			}
		}
	}

	@FXML
	public void btnReqAllOnMouseClick(MouseEvent e) {
		// Runs every pocket entry on a pool of at most 3 threads. invokeAll blocks until all tasks
		// have finished, so it waits on its own thread and the screen stays free.
		ObservableList<JsonHistoryVo> items = tbServicePock.getItems();
		/** 비동기 쓰레드 수행시 최대 쓰레드 갯수 */
		int threadSize = 3;
		// One callable per pocket row. With 7 rows and 3 threads, at most 3 requests run at once,
		// and an empty pocket finishes straight away.
		List<TaskCallable> tasks = items.stream().map(vo -> new TaskCallable(vo)).collect(Collectors.toList());
		ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(threadSize);
		new Thread(() -> {
			try {
				// Each request has already finished by the time its Future is printed. The finally
				// block still shuts the pool down if the wait is interrupted.
				newFixedThreadPool.invokeAll(tasks).forEach(System.out::println);
				newFixedThreadPool.shutdown();
			} catch (InterruptedException e1) {
				LOGGER.error(ValueUtil.toString(e1));
			} finally {
				if (!newFixedThreadPool.isShutdown()) {
					newFixedThreadPool.shutdown();
				}
			}
		}).start();

	}

	private class TaskCallable implements Callable<String> {

		private JsonHistoryVo vo;

		private TaskCallable(JsonHistoryVo vo) {
			this.vo = vo;
		}

		@Override
		public String call() throws Exception {

			MeerkatDVO meerkatDVO = new MeerkatDVO();
			String appName = vo.getAppName();
			String methodName = vo.getMethodName();
			String concreateName = vo.getConcreateName();
			String reqJson = vo.getColReqJson();
			meerkatDVO.setAppName(appName);
			meerkatDVO.setMethodName(methodName);
			meerkatDVO.setConcreteName(concreateName);
			meerkatDVO.setAbstractSVO(reqJson);

			LOGGER.debug(String.format("meerkat info : %s", meerkatDVO));

			// Runs the request task directly on the pool thread with async off, so it does not go
			// through a Service. Its history row is still added through addHistory.
			createTask(meerkatDVO, false).run();

			return EMPTY;
		}

	}

	private void loadPreferences() {
		ObservableList<JsonHistoryVo> items = tbServicePock.getItems();
		items.clear();
		File file = new File("SerivceList.xml");
		items.addAll(XmlUtil.loadServicesFromFile(App.class, file));
	}

	private void init() {
		stopProperty.set(false);
		// Disabling the button blocks overlapping requests until stopProperty or the timer
		// re-enables it.
		btnRequest.setDisable(true);
	}
}
