// Stand-in for Firebase Instance ID (com.google.firebase.iid, the push backend's token source):
// with no push backend, the token is one random id made for this app process; the task is
// already complete, so listeners run on the main thread.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId DEFAULT = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return DEFAULT;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(() -> token);
    }
}
