/*
 * Exposes an installation ID and a token, each delivered asynchronously as a Task.
 */
package app.installations;

import com.google.firebase.installations.InstallationTokenResult;

import u5.Task;

public interface InstallationsApi {

    public Task<String> getId();

    public Task<InstallationTokenResult> getToken(boolean forceRefresh);
}
