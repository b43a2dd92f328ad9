package Essentials.utils;

/**
 * Scheduled every tick by Mainclass.loadClass. Counts the server's ticks and, once a second,
 * keeps how many ticks that second had.
 */
public class TicksPerSec implements Runnable {
	public static long TICK_COUNT = 0;
	public static double TPS = 20;
	private static long lastTick = 0;
	private static long lastTime = System.currentTimeMillis();

	@Override
	public void run() {
		TICK_COUNT++;
		long now = System.currentTimeMillis();
		if (now - lastTime >= 1000) {
			// Ticks counted over the elapsed time, e.g. 19 ticks in 1050 ms gives about 18.1.
			TPS = (TICK_COUNT - lastTick) * 1000.0 / (now - lastTime);
			lastTick = TICK_COUNT;
			lastTime = now;
		}
	}
}
