/*
 * Transform whose kind byte chooses which component to build from a ChatMediaStore container, with
 * dependency serving as an extra lookup key.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.concurrent.Executor;

public final class FirebaseMessagingComponentFactory implements Transform {
  public final byte kind;
  public final ProviderKey dependency;

  public FirebaseMessagingComponentFactory(ProviderKey dependency, byte kind) {
    this.kind = kind;
    this.dependency = dependency;
  }

  @Override
  public final Object transform(ChatMediaStore container) {
    // Kind 0 builds a ConnectivityAwareSyncer from the container's Context, the options key, all
    // ChunkEncoder entries, a SyncerDependency provider and the Executor stored under dependency;
    // any other kind passes dependency and container to FirebaseMessagingRegistrar.a.
    switch (kind) {
      case 0:
        return new ConnectivityAwareSyncer(
            (Context) container.get(Context.class),
            ((OptionsHolder) container.get(OptionsHolder.class)).getKey(),
            container.getAll(ProviderKey.of(ChunkEncoder.class)),
            container.getProvider(SyncerDependency.class),
            (Executor) container.getByKey(dependency));
      default:
        return FirebaseMessagingRegistrar.a(dependency, container);
    }
  }
}
