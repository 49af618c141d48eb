/*
 * Forwards lifecycle events to a PermissionManager, calling ready once per ON_RESUME dispatch that
 * arrives with resume false.
 */
package com.gartara.presentation.permissions;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Lifecycle adapter that calls {@link PermissionManager#ready()} when the owner resumes.
 */
public class PermissionManager_LifecycleAdapter implements GeneratedAdapter {
  final PermissionManager permissionManager;

  PermissionManager_LifecycleAdapter(PermissionManager permissionManager) {
    this.permissionManager = permissionManager;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean resume, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Calls flagged as resume do nothing, so ready never runs on that pass.
    if (resume) return;
    if (event == Lifecycle.Event.ON_RESUME) {
      // With a logger present, ready runs only if the logger approves the call, so one dispatch
      // cannot invoke it twice.
      if (!hasLogger || logger.approveCall("ready", 1)) {
        permissionManager.ready();
      }
    }
  }
}
