/*
 * Heartbeat work chosen by kind. Kind 0 takes every stored heartbeat, resets the store and returns
 * the heartbeats as gzip-compressed Base64 JSON. Kind 1 records one heartbeat for the current date
 * and user agent, and any other kind defers to Callables.c. Both heartbeat kinds lock the syncer
 * first and then the DatabaseHelper, in that order.
 */
package unnamed;

import android.util.Base64OutputStream;


import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatCallable implements Callable {
   /**
    * The runtime type target must have depends on kind: kinds 0 and 1 cast it to
    * ConnectivityAwareSyncer.
    */
   public final Object target;
   public final byte kind;

   @Override
   public final Object call() throws IOException, JSONException {
      switch(kind) {
         case 0:
            ConnectivityAwareSyncer syncer = (ConnectivityAwareSyncer)target;
            synchronized(syncer) {
               DatabaseHelper helper = (DatabaseHelper)syncer.store.get();
               // Heartbeats are read before the reset, so the payload holds everything that was
               // stored before the store is cleared.
               ArrayList results = helper.getAllHeartbeats();
               synchronized(helper) {
                  helper.transactor.run(new HeartbeatResetTask(helper));
               }
               JSONArray entries = new JSONArray();

               for(int i = 0; i < results.size(); ++i) {
                  HeartBeatResult result = (HeartBeatResult)results.get(i);
                  JSONObject entry = new JSONObject();
                  entry.put("agent", result.userAgent);
                  entry.put("dates", new JSONArray(result.usedDates));
                  entries.put(entry);
               }

               JSONObject payload = new JSONObject();
               payload.put("heartbeats", entries);
               payload.put("version", "2");
               ByteArrayOutputStream output = new ByteArrayOutputStream();

               // Payload is gzip-compressed, then Base64-encoded.
               try (Base64OutputStream base64 = new Base64OutputStream(output, 11);
                    OutputStream gzip = new GZIPOutputStream(base64)) {
                  gzip.write(payload.toString().getBytes("UTF-8"));
               }

               // Output must be read only after the streams are closed. The Base64 text is pure
               // ASCII, so the UTF-8 decoding is exact.
               return output.toString("UTF-8");
            }
         case 1:
            ConnectivityAwareSyncer owner = (ConnectivityAwareSyncer)target;
            synchronized(owner) {
               DatabaseHelper storage = (DatabaseHelper)owner.store.get();
               long now = System.currentTimeMillis();
               String userAgent = ((AgentProvider)owner.config.get()).getUserAgent();
               synchronized(storage) {
                  // Each call stores the single date formatted from the current time, together
                  // with the agent string taken from config.
                  String date = DatabaseHelper.formatDate(now);
                  AgentEntry agentEntry = new AgentEntry(userAgent);
                  storage.transactor.run(new StoreHeartbeatTask(storage, date, userAgent, agentEntry));
               }
            }
            return null;
         default:
            return Callables.c(target);
      }
   }

   public HeartbeatCallable(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }
}
