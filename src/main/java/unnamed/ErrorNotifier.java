/*
 * ListenerAction that reports a failure: it casts each listener to PipelineListener and passes the
 * task's stage, the task's key and the stored error to onFailure.
 */
package unnamed;

public final class ErrorNotifier implements ListenerAction {
    public final PipelineTask target;
    public final Throwable error;

    public ErrorNotifier(final PipelineTask target, final Throwable error) {
        this.target = target;
        this.error = error;
    }

    @Override
    public final void notifyListener(final Object o) {
        ((PipelineListener) o).onFailure((PipelineStage) this.target.stage, this.target.key, this.error);
    }
}
