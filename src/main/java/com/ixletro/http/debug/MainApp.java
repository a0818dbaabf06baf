/*
 * Starts the JavaFX tool: main calls launch, and start shows an App view in a 1024 by 768 window
 * titled "HTTP Debug".
 */
package com.ixletro.http.debug;

import com.ixletro.http.debug.view.App;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.stage.Stage;

/**
 * 프로그램 시작 클래스
 */
public class MainApp extends Application {

	@Override
	public void start(Stage stage) {
		stage.setScene(new Scene(new App(), 1024, 768));
		stage.setTitle("HTTP Debug");
		stage.show();
	}

	public static void main(String[] args) {
		launch(args);
	}
}
