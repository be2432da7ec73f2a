// Stand-in for Fabric API's Transaction: changes made in it are undone unless it is committed.
package net.fabricmc.fabric.api.transfer.v1.transaction;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Transaction implements AutoCloseable {
    private final List<Consumer<Boolean>> closeCallbacks = new ArrayList<>();
    private boolean committed;
    private boolean closed;

    private Transaction() {}

    public static Transaction openOuter() {
        return new Transaction();
    }

    /** Called with true on commit, else with false to undo; the last one added runs first. */
    public void addCloseCallback(Consumer<Boolean> callback) {
        closeCallbacks.add(callback);
    }

    public void commit() {
        committed = true;
        close();
    }

    @Override
    public void close() {
        if (closed) return;
        closed = true;
        for (int i = closeCallbacks.size() - 1; i >= 0; i--) closeCallbacks.get(i).accept(committed);
    }
}
