/*
 * Completes the session client's join task with each join result, passing "joinApplication" as the
 * label to TaskResults.
 */
package unnamed;

public final class JoinListener implements ResultCallback<CastResult> {
    public final CastSessionClient sessionHolder;

    public JoinListener(CastSessionClient sessionHolder) {
        this.sessionHolder = sessionHolder;
    }

    @Override
    public final void onResult(CastResult result) {
        TaskResults.completeTask(this.sessionHolder.joinTask, "joinApplication", result);
    }
}
