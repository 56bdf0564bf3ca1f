// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent: work queued with
// enqueueWork runs on the main thread once the event has been posted.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    private final List<CompletableFuture<Void>> work = new ArrayList<>();
    private final List<Runnable> runnables = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        work.add(done);
        runnables.add(runnable);
        return done;
    }

    /** Runs the queued work in order, work queued meanwhile included, completing each future. */
    public void runQueuedWork() {
        for (int i = 0; i < runnables.size(); i++) {
            runnables.get(i).run();
            work.get(i).complete(null);
        }
    }
}
