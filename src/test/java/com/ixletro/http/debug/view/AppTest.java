/*
 * Each test gets a fresh App in one reused stage, finds controls by fx:id or by button text, and
 * calls their handlers. Requests go to an EchoServer on the base URL's port, so a successful reply
 * equals the request body. fx runs each step on the FX thread and waits for it. waitUntil polls
 * until background requests show up in the tables. The properties file is restored, and the pocket
 * file deleted, after the tests that change them.
 */
package com.ixletro.http.debug.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixletro.http.debug.http.DefaultUrlHandler;
import com.ixletro.http.debug.memory.HttpResourceProperties;
import com.ixletro.http.debug.model.JsonHistoryVo;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javafx.application.Platform;
import javafx.collections.ListChangeListener;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputControl;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.EchoServer;

/**
 * Shows App in a headless stage and drives it through its own handlers, against the stand-in server.
 */
public class AppTest {

	private static final String APP = "com.example.SampleApp";
	/**
	 * pocketSaveThenLoad expects Save to write this file in the working directory and deletes it
	 * afterward. While the file is absent, a new App starts with an empty pocket.
	 */
	private static final File POCKET_FILE = new File("SerivceList.xml");

	private static HttpServer server;
	/**
	 * One stage serves all tests. It is made on the FX thread in show, since a Stage must be
	 * created there.
	 */
	private static Stage stage;
	private App app;

	@BeforeClass
	public static void startFx() throws Exception {
		server = EchoServer.start(URI.create(DefaultUrlHandler.baseUrl()).getPort());
		// Keeps the FX platform running when its last window closes, e.g. after alerts are closed,
		// so later fx calls still run.
		Platform.setImplicitExit(false);
		try {
			// startup throws IllegalStateException if the platform is already running, as when
			// another test class started it in this JVM; that case is ignored.
			Platform.startup(() -> {});
		} catch (IllegalStateException alreadyStarted) {
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		fx(() -> { stage.close(); return null; });
		server.stop(0);
	}

	@Before
	public void show() throws Exception {
		// A fresh App per test starts with empty tables and editors while the stage is reused.
		// applyCss builds styles and skins now, so lookups see the finished scene graph.
		app = fx(() -> {
			if (stage == null) {
				stage = new Stage();
			}
			App shown = new App();
			stage.setScene(new Scene(shown, 800, 600));
			stage.show();
			shown.applyCss();
			return shown;
		});
	}

	static <T> T fx(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<>(call);
		Platform.runLater(task);
		// Blocks the test thread until call has run on the FX thread. An exception inside call
		// comes back as ExecutionException, and a step longer than 10 seconds ends in
		// TimeoutException.
		return task.get(10, TimeUnit.SECONDS);
	}

	/** Polls on the FX thread; the collections make a service that nothing holds get lost. */
	static void waitUntil(BooleanSupplier condition) throws Exception {
		// The 10 second limit counts from the first check. The condition itself is read on the FX
		// thread through fx, so table reads never overlap with FX updates.
		long end = System.currentTimeMillis() + 10000;
		while (!fx(condition::getAsBoolean)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			System.gc();
			Thread.sleep(50);
		}
	}

	@SuppressWarnings("unchecked")
	<T> T node(String id) {
		// Matches by fx:id and casts unchecked to the type the caller wants, so a wrong type fails
		// at the caller with ClassCastException and a missing id gives null.
		return (T) app.lookup("#" + id);
	}

	String text(String id) {
		return this.<TextInputControl>node(id).getText();
	}

	List<JsonHistoryVo> rows(String id) {
		return this.<TableView<JsonHistoryVo>>node(id).getItems();
	}

	/** Clicks a node through the handler that App.fxml wires to it. */
	static Void press(Node node, int count) {
		// The click count is count, so 1 is a single click and 2 a double click. A node without an
		// onMouseClicked handler throws NullPointerException. Returning Void lets the call be the
		// result of an fx step.
		node.getOnMouseClicked().handle(new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, count,
				false, false, false, false, true, false, false, false, false, false, null));
		return null;
	}

	Void press(String buttonText) {
		// Searches nodes with style class button for the exact text; findAny().get() throws
		// NoSuchElementException when no button matches.
		return press(app.lookupAll(".button").stream().filter(b -> buttonText.equals(((Button) b).getText())).findAny().get(), 1);
	}

	void fill(String appName, String methodName, String svoName, String body) throws Exception {
		fx(() -> {
			this.<TextInputControl>node("txtAppName").setText(appName);
			this.<TextInputControl>node("txtMethodName").setText(methodName);
			this.<TextInputControl>node("txtSvoName").setText(svoName);
			this.<TextInputControl>node("txtRequestArea").setText(body);
			return null;
		});
	}

	static JsonHistoryVo entry(String methodName) {
		JsonHistoryVo vo = new JsonHistoryVo();
		vo.setAppName(APP);
		vo.setMethodName(methodName);
		vo.setConcreateName("com.example.SampleSVO");
		vo.setColReqJson("{\"a\":1}");
		return vo;
	}

	/** Closes the alerts the handler opened and returns their titles. */
	static List<String> closeAlerts() throws Exception {
		// The window list is copied first because closing a Stage removes it from
		// Window.getWindows(). Every window except the test stage is treated as an alert.
		return fx(() -> List.copyOf(Window.getWindows()).stream().filter(w -> w != stage).map(w -> (Stage) w)
				.peek(Stage::close).map(Stage::getTitle).toList());
	}

	@Test
	public void startShowsBaseUrlAndNoPocketWithoutFile() throws Exception {
		assertEquals(HttpResourceProperties.getInstance().get(HttpResourceProperties.BASE_URL), fx(() -> text("txtBaseURL")));
		assertTrue(fx(() -> rows("tbServicePock").isEmpty()));
	}

	@Test
	public void baseUrlEditIsStored() throws Exception {
		Path file = Path.of(HttpResourceProperties.getInstance().getFileName());
		byte[] saved = Files.readAllBytes(file);
		String old = DefaultUrlHandler.baseUrl();
		try {
			fx(() -> { this.<TextInputControl>node("txtBaseURL").setText("http://localhost:1/"); return null; });
			assertEquals("http://localhost:1/", DefaultUrlHandler.baseUrl());
			// Properties files escape ':' as '\:', so the stored line is
			// base.url=http\://localhost\:1/, with each backslash doubled in Java source.
			assertTrue(Files.readString(file).contains("base.url=http\\://localhost\\:1/"));
		} finally {
			// The value is put back first and the saved bytes are written last, so the file ends
			// byte for byte as before even if put rewrites it.
			HttpResourceProperties.getInstance().put(HttpResourceProperties.BASE_URL, old);
			Files.write(file, saved);
		}
	}

	@Test
	public void exampleFillsEditors() throws Exception {
		fx(() -> press("Example"));
		assertEquals("listRoles", fx(() -> text("txtMethodName")));
		assertTrue(fx(() -> text("txtRequestArea")).startsWith("{\"authSingleInDVO\":{"));
	}

	@Test
	public void requestAddsHistoryAndShowsReply() throws Exception {
		fill(APP, "listRoles", "com.example.SampleSVO", "{\"roleCode\":\"R1\"}");
		fx(() -> press("Request"));
		// The re-enabled Request button shows the call has fully finished, not only that the row
		// and the reply appeared.
		waitUntil(() -> rows("tbHistroy").size() == 1 && text("txtResponseArea").contains("R1")
				&& !this.<Button>node("btnRequest").isDisable());
		assertEquals("Success", fx(() -> rows("tbHistroy").get(0).getColResultStatus()));
		assertTrue(fx(() -> this.<Label>node("lblCostTime").getText()).matches("\\d+"));
		// The echoed body is shown through Jackson's default pretty printer, with a two-space
		// indent and " : " between key and value.
		assertEquals("{\n  \"roleCode\" : \"R1\"\n}", fx(() -> text("txtResponseArea")));

		fx(() -> { this.<CheckBox>node("chkAsynchReq").setSelected(true); return press("Request"); });
		waitUntil(() -> rows("tbHistroy").size() == 2);
		assertEquals("Success", fx(() -> rows("tbHistroy").get(1).getColResultStatus()));
	}

	@Test
	public void requestFailures() throws Exception {
		fill(APP, "", "com.example.SampleSVO", "{}");
		fx(() -> press("Request"));
		// An empty method name ends in a Fail row and in error text that begins "error!" and
		// carries the message, not in an exception out of press.
		waitUntil(() -> rows("tbHistroy").size() == 1 && text("txtResponseArea").startsWith("error!"));
		assertEquals("Fail", fx(() -> rows("tbHistroy").get(0).getColResultStatus()));
		assertTrue(fx(() -> text("txtResponseArea")).contains("methodName is empty."));

		fill(APP, "listRoles", "com.example.SampleSVO", "[1, 2]");
		fx(() -> press("Request"));
		waitUntil(() -> rows("tbHistroy").size() == 2);
		assertEquals("Fail", fx(() -> rows("tbHistroy").get(1).getColResultStatus()));
	}

	@Test
	public void historyClickLoadsRowAndClearEmpties() throws Exception {
		JsonHistoryVo vo = entry("listRoles");
		vo.setColResJson("{\"b\":2}");
		fx(() -> {
			// The blank row 0 makes sure the click loads the selected row, index 1, and not the
			// first row.
			rows("tbHistroy").add(new JsonHistoryVo());
			rows("tbHistroy").add(vo);
			this.<TableView<JsonHistoryVo>>node("tbHistroy").getSelectionModel().select(1);
			press(node("tbHistroy"), 1);
			return null;
		});
		assertEquals("listRoles", fx(() -> text("txtMethodName")));
		assertEquals("{\n  \"a\" : 1\n}", fx(() -> text("txtRequestArea")));
		assertEquals("{\n  \"b\" : 2\n}", fx(() -> text("txtResponseArea")));
		// Column 0 shows a 1-based row number, so row index 1 shows 2.
		assertEquals(Integer.valueOf(2), fx(() -> this.<TableView<JsonHistoryVo>>node("tbHistroy").getColumns().get(0).getCellData(1)));

		fx(() -> press("Clear"));
		assertTrue(fx(() -> rows("tbHistroy").isEmpty()));
	}

	@Test
	public void pocketAddRefusesEmptyAndDuplicate() throws Exception {
		fill(APP, "listRoles", "", "{}");
		fx(() -> press("Add to pocket"));
		assertEquals(List.of("빈 값이 존재합니다."), closeAlerts());
		assertTrue(fx(() -> rows("tbServicePock").isEmpty()));

		fill(APP, "listRoles", "com.example.SampleSVO", "{}");
		fx(() -> press("Add to pocket"));
		assertEquals(1, (int) fx(() -> rows("tbServicePock").size()));
		assertEquals("tabServicePocket",
				fx(() -> this.<TabPane>node("tabPaneServiceContents").getSelectionModel().getSelectedItem().getId()));

		fx(() -> press("Add to pocket"));
		assertEquals(List.of("이미 존재하는 값입니다."), closeAlerts());
		assertEquals(1, (int) fx(() -> rows("tbServicePock").size()));
	}

	@Test
	public void pocketRemoveTakesSelectedRowOnly() throws Exception {
		fx(() -> {
			rows("tbServicePock").addAll(List.of(new JsonHistoryVo(), new JsonHistoryVo()));
			TableView<JsonHistoryVo> table = node("tbServicePock");
			// With no row selected, the first menu item removes nothing; once row 0 is selected,
			// it removes only that row.
			table.getContextMenu().getItems().get(0).fire();
			assertEquals(2, table.getItems().size());
			table.getSelectionModel().select(0);
			table.getContextMenu().getItems().get(0).fire();
			assertEquals(1, table.getItems().size());
			return null;
		});
	}

	@Test
	public void pocketSaveThenLoad() throws Exception {
		try {
			fill(APP, "listRoles", "com.example.SampleSVO", "{\"a\":1}");
			fx(() -> { press("Add to pocket"); return press("Save"); });
			closeAlerts();
			assertTrue(POCKET_FILE.exists());
			fx(() -> {
				rows("tbServicePock").clear();
				// The blank row placed before Load means a single loaded row proves Load replaces
				// the items instead of appending to them.
				rows("tbServicePock").add(new JsonHistoryVo());
				press("Load");
				return null;
			});
			closeAlerts();
			List<JsonHistoryVo> loaded = fx(() -> List.copyOf(rows("tbServicePock")));
			assertEquals(1, loaded.size());
			assertEquals("com.example.SampleSVO", loaded.get(0).getConcreateName());
			assertEquals("{\"a\":1}", loaded.get(0).getColReqJson());
		} finally {
			POCKET_FILE.delete();
		}
	}

	@Test
	public void pocketDoubleClickRunsEntry() throws Exception {
		fx(() -> {
			rows("tbServicePock").add(entry("listRoles"));
			this.<TableView<JsonHistoryVo>>node("tbServicePock").getSelectionModel().select(0);
			// A double click on the selected pocket row sends it and also copies its method name
			// into the editor.
			press(node("tbServicePock"), 2);
			return null;
		});
		waitUntil(() -> rows("tbHistroy").size() == 1);
		assertEquals("Success", fx(() -> rows("tbHistroy").get(0).getColResultStatus()));
		assertEquals("listRoles", fx(() -> text("txtMethodName")));
	}

	@Test
	public void requestAllAddsOneHistoryRowEach() throws Exception {
		List<Boolean> onFxThread = new CopyOnWriteArrayList<>();
		fx(() -> {
			this.<TableView<JsonHistoryVo>>node("tbHistroy").getItems()
					.addListener((ListChangeListener<JsonHistoryVo>) c -> onFxThread.add(Platform.isFxApplicationThread()));
			for (int i = 0; i < 5; i++) {
				rows("tbServicePock").add(entry("method" + i));
			}
			press("Request all");
			return null;
		});
		waitUntil(() -> rows("tbHistroy").size() == 5);
		assertTrue(fx(() -> rows("tbHistroy").stream().allMatch(vo -> "Success".equals(vo.getColResultStatus()))));
		// Any false recorded by the listener means a history row was added off the FX thread.
		assertFalse("history rows are added on the FX thread", onFxThread.contains(false));
	}

	@Test
	public void requestAllLeavesScreenFreeWhileServerIsSilent() throws Exception {
		int port = server.getAddress().getPort();
		// The echo server is stopped and a plain ServerSocket takes its port, so connections are
		// queued but never answered.
		server.stop(0);
		try (ServerSocket silent = new ServerSocket(port)) {
			// press returns at once; fx fails with a timeout if the handler waits for the replies
			fx(() -> { rows("tbServicePock").add(entry("listRoles")); return press("Request all"); });
		} finally {
			// The socket is closed before finally runs, which frees the port so the echo server
			// can restart on it for later tests.
			server = EchoServer.start(port);
		}
	}
}
