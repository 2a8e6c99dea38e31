// Stand-in for Forge's DeferredWorkQueue, written for the compressedbarrels mod; not Forge's class.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

public class DeferredWorkQueue {
	private static final List<Runnable> queue = new ArrayList<>();

	/**
	 * Forge's runLater returns a CompletableFuture; this one returns nothing.
	 */
	public static void runLater(Runnable work) {
		queue.add(work);
	}

	// host side: runs what is queued
	public static void runAll() {
		for (Runnable work : queue)
			work.run();
		queue.clear();
	}
}
