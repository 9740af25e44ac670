package app.sdk.play.play.tasks;

/**
 * Receives the result of an asynchronous step.
 */
public class TaskSource<T> {
    private T result;

    public void setResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
