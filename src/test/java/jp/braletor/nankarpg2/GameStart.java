package jp.braletor.nankarpg2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: NankaRPGActivity under Robolectric, driven by commands read from standard input,
 * one a line:
 *   tap X Y | hold X Y | release X Y   (on the 320x480 screen)
 *   N or frames N                      (play N frames, 30 a second)
 *   back | pause | click TEXT | type TEXT | quit
 *   start                              (opens the game again once it has finished, its files kept)
 * It prints each dialog, toast and list the player is shown, and the game's log.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(GameStart.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws IOException {
		Game game = new Game(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
			String[] words = line.trim().split("\\s+", 2);
			String arg = words.length > 1 ? words[1] : "";
			String[] xy = arg.split("\\s+");
			boolean running = !game.finished();
			if (running == words[0].equals("start")) {
				System.out.println(running ? "the game is running" : "the game has finished: start opens it again");
				continue;
			}
			switch (words[0]) {
			case "start":
				game = new Game(System.out);
				break;
			case "":
				break;
			case "tap":
				game.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				break;
			case "hold":
				game.hold(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				break;
			case "release":
				game.release(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				break;
			case "frames":
				game.frames(Integer.parseInt(arg));
				break;
			case "back":
				game.back();
				break;
			case "pause":
				game.pause();
				break;
			case "click":
				if (!game.click(arg)) {
					System.out.println("nothing to click: " + arg);
				}
				break;
			case "type":
				if (!game.type(arg)) {
					System.out.println("no text field open");
				}
				break;
			default:
				if (words[0].matches("\\d+")) {
					game.frames(Integer.parseInt(words[0]));
				} else {
					System.out.println("unknown command: " + line);
				}
			}
			if (running && game.finished()) {
				System.out.println("the game has finished");
			}
		}
		if (!game.finished()) {
			System.out.println("end of input");
		}
	}
}
