/*
 * Works as a continuation on a task, with two behaviours chosen by mode. Mode 0 takes a Pair of
 * strings, builds a RequestPayload from them and from the store's loaded options, and sends it
 * through the remote client. Any other mode takes a ResultValue's string and chains a config
 * fetch. Both map the outcome on the executor with a ResultMapper. A failed input task becomes a
 * failed task with the same exception, and no request or fetch is made.
 */
package unnamed;

import android.util.Pair;

import java.util.concurrent.ExecutorService;

public final class TaskFetcher implements AsyncFunction2 {
   public final byte mode;
   public final ChatMediaStore source;
   public final ExecutorService executor;

   public TaskFetcher(ChatMediaStore source, ExecutorService executor, byte mode) {
      this.mode = mode;
      this.source = source;
      this.executor = executor;
   }

   @Override
   public final Object fetchTask(Task task) {
      byte mode = this.mode;
      ExecutorService executor = this.executor;
      ChatMediaStore source = this.source;
      switch (mode) {
         case 0: {
            Task result;
            if (!task.isSuccess()) {
               result = UiUtils.failedTask(ChatMediaStore.exceptionOf(task));
            } else {
               // The Pair's first element is used as appId and its second as appVersion. appId
               // also goes to the ResultMapper.
               String appId = (String) ((Pair) task.getResult()).first;
               String appVersion = (String) ((Pair) task.getResult()).second;
               OptionsHolder options = (OptionsHolder) source.options;
               options.ensureLoaded();
               AppOptions appOptions = options.appOptions;
               String appPublicKey = appOptions.name;
               options.ensureLoaded();
               String appDeviceId = appOptions.brand;
               String appSecret = OptionsUtil.deviceKey(options);
               // The arguments, in order, are the options' device key, appOptions.brand,
               // appOptions.name, and then the two strings from the Pair.
               RequestPayload request = new RequestPayload(appSecret, appDeviceId, appPublicKey, appId, appVersion);
               RemoteClient remoteClient = (RemoteClientImpl) source.remoteClient;
               TaskBuilder builder = TaskBuilder.create();
               builder.features = new Feature[]{DefaultConfig.FEATURE};
               builder.callable = new PreferenceStore(remoteClient, request, (byte)28);
               builder.methodId = '\u9859';
               // continueWith wraps the mapper's return value in a new task. The other branch uses
               // continueWithTask, whose mapper must itself return a task.
               result = remoteClient.call(0, builder.build()).continueWith(executor, new ResultMapper(appId, (byte)1));
            }

            return result;
         }
         default: {
            Task result;
            if (!task.isSuccess()) {
               result = UiUtils.failedTask(ChatMediaStore.exceptionOf(task));
            } else {
               String value = ((ResultValue) task.getResult()).value;
               result = ((ConfigResolver) (ConfigSource) source.config).fetchConfig().continueWithTask(executor, new ResultMapper(source, value));
            }

            return result;
         }
      }
   }
}
