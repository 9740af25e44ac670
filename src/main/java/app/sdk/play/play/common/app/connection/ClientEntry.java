package app.sdk.play.play.common.app.connection;

import android.os.RemoteException;

import app.sdk.play.play.common.app.api.ClientListener;
import app.sdk.play.play.tasks.TaskSource;

/**
 * A registration held through a connection; it is cleared each time the client connects.
 */
public final class ClientEntry {
    public final Client client;

    public ClientEntry(Client client) {
        this.client = client;
    }

    public interface Client {
        void clearRegistration(ClientListener listener, TaskSource<Void> source) throws RemoteException;
    }
}
