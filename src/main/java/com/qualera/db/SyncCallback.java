/*
 * Callback whose failure hook loads or creates the cached user record; its other hooks do nothing.
 */
package com.qualera.db;

import unnamed.PlaybackCallbacks;

class SyncCallback implements PlaybackCallbacks {
  @Override
  public final void close() {
  }

  public SyncCallback() {
  }

  @Override
  public final void onFailed() {
    UserTable.getInstance();
  }

  @Override
  public final void onReady() {
  }
}
