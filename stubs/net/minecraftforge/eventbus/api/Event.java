// Stand-in for Forge's net.minecraftforge.eventbus.api.Event, with the result listeners may set.
package net.minecraftforge.eventbus.api;

public class Event {
    private Result result = Result.DEFAULT;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public enum Result {
        DENY,
        DEFAULT,
        ALLOW
    }
}
