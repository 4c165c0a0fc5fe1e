/*
 * Remote task that tells a module install service, over a raw binder transaction, that a module
 * finished for a session. execute bundles the session id and module name. It then writes the
 * package name, both bundles and a callback binder into the proxy's parcel and sends transaction
 * 7. The callback carries the listener, session, module and error code for the reply. Remote
 * failures are logged, not rethrown.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class ModuleCompletedTask extends RemoteTask {

    public final ModuleServiceClient manager;
    public final int sessionId;
    public final String moduleName;
    public final TaskCompleter listener;
    public final int errorCode;

    public ModuleCompletedTask(ModuleServiceClient manager, TaskCompleter task, int sessionId,
                                String moduleName, TaskCompleter listener, int errorCode) {

        super(task);

        this.manager = manager;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.listener = listener;
        this.errorCode = errorCode;
    }

    /**
     * Notifies the remote service that the module has been completed.
     */
    @Override
    public final void execute() {
        try {
            int sessionId = this.sessionId;
            String moduleName = this.moduleName;
            Bundle params = new Bundle();
            params.putInt("session_id", sessionId);
            params.putString("module_name", moduleName);

            // The service field is cast directly, so the client must already hold a connected
            // proxy when this runs.
            ModuleInstallService service = (ModuleInstallService) this.manager.connection.service;
            Bundle extras = ModuleServiceClient.defaultOptions();
            ModuleCompletedCallback callback = new ModuleCompletedCallback(this.manager, this.listener, this.sessionId, this.moduleName, this.errorCode);
            ModuleInstallServiceProxy proxy = (ModuleInstallServiceProxy) service;
            Parcel data = proxy.obtainData();
            data.writeString(this.manager.packageName);
            int defaultFlags = 0;
            // Each bundle is preceded by a non-null marker.
            data.writeInt(1);
            params.writeToParcel(data, defaultFlags);
            // The write order is the format the receiving side reads, so no field can be moved or
            // dropped on this side alone.
            data.writeInt(1);
            extras.writeToParcel(data, defaultFlags);
            data.writeStrongBinder(callback);
            // Transaction code 7
            proxy.transact(data, 7);
        } catch (RemoteException e) {
            ModuleServiceClient.logger.logError(e, "notifyModuleCompleted");
        }
    }
}
