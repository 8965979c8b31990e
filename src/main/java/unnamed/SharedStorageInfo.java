/*
 * Immutable value object carrying shared-storage settings: whether shared storage is used, which
 * backings are enabled, a secret, two directory paths, include and exclude package lists, three
 * boolean switches and client flags. Every field is final and set once by the constructor, which
 * takes ImmutableList arguments but exposes them as plain List fields. equals, hashCode and
 * toString are hand-written over those fields, so adding a field means updating the constructor
 * and all three methods.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Objects;

public final class SharedStorageInfo {
   public final boolean shouldUseSharedStorage;
   public final List enabledBackings;
   public final SharedStorageSecret secret;
   public final String dirPath;
   public final String gmsCoreDirPath;
   public final List includeStaticConfigPackages;
   public final List excludeStaticConfigPackages;
   public final boolean hasStorageInfoFromGms;
   public final boolean allowEmptySnapshotToken;
   public final boolean enableCommitV2Api;
   public final SharedStorageClientFlags clientFlags;

   /**
    * Arguments are stored as given, with no copying or null checks. equals later calls equals
    * directly on the three list fields, so those must not be null.
    */
   public SharedStorageInfo(boolean shouldUseSharedStorage, ImmutableList enabledBackings, SharedStorageSecret secret, String dirPath, String gmsCoreDirPath, ImmutableList includeStaticConfigPackages, ImmutableList excludeStaticConfigPackages, boolean hasStorageInfoFromGms, boolean allowEmptySnapshotToken, boolean enableCommitV2Api, SharedStorageClientFlags clientFlags) {
      this.enabledBackings = enabledBackings;
      this.secret = secret;
      this.dirPath = dirPath;
      this.gmsCoreDirPath = gmsCoreDirPath;
      this.includeStaticConfigPackages = includeStaticConfigPackages;
      this.excludeStaticConfigPackages = excludeStaticConfigPackages;
      this.hasStorageInfoFromGms = hasStorageInfoFromGms;
      this.allowEmptySnapshotToken = allowEmptySnapshotToken;
      this.enableCommitV2Api = enableCommitV2Api;
      this.clientFlags = clientFlags;
      this.shouldUseSharedStorage = shouldUseSharedStorage;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity returns true at once. Any other object must be a SharedStorageInfo whose fields
      // all match: the booleans are compared with ==, the lists with their own equals, and the
      // secret, both paths and the flags through ListUtils.areEqual.
      if (this != other) {
         if (other instanceof SharedStorageInfo) {
            SharedStorageInfo info = (SharedStorageInfo)other;
            if (this.shouldUseSharedStorage == info.shouldUseSharedStorage && this.enabledBackings.equals(info.enabledBackings) && ListUtils.areEqual(this.secret, info.secret) && ListUtils.areEqual(this.dirPath, info.dirPath) && ListUtils.areEqual(this.gmsCoreDirPath, info.gmsCoreDirPath) && this.includeStaticConfigPackages.equals(info.includeStaticConfigPackages) && this.excludeStaticConfigPackages.equals(info.excludeStaticConfigPackages) && this.hasStorageInfoFromGms == info.hasStorageInfoFromGms && this.allowEmptySnapshotToken == info.allowEmptySnapshotToken && this.enableCommitV2Api == info.enableCommitV2Api && ListUtils.areEqual(this.clientFlags, info.clientFlags)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The hash covers every field except clientFlags, so two instances that differ only in their
      // flags are unequal yet share a hash, which still keeps the equal-objects-equal-hashes
      // contract. The booleans are boxed for Objects.hash.
      Boolean fromGms = this.hasStorageInfoFromGms;
      Boolean allowEmpty = this.allowEmptySnapshotToken;
      Boolean commitV2 = this.enableCommitV2Api;
      Object useShared = this.shouldUseSharedStorage;
      return Objects.hash(new Object[]{useShared, this.enabledBackings, this.secret, this.dirPath, this.gmsCoreDirPath, this.includeStaticConfigPackages, this.excludeStaticConfigPackages, fromGms, allowEmpty, commitV2});
   }

   @Override
   public final String toString() {
      boolean useShared = this.shouldUseSharedStorage;
      int useSharedLength = String.valueOf(useShared).length();
      List backings = this.enabledBackings;
      int backingsLength = String.valueOf(backings).length();
      SharedStorageSecret storageSecret = this.secret;
      int secretLength = String.valueOf(storageSecret).length();
      String dir = this.dirPath;
      int dirLength = String.valueOf(dir).length();
      String gmsCoreDir = this.gmsCoreDirPath;
      int gmsCoreDirLength = String.valueOf(gmsCoreDir).length();
      List included = this.includeStaticConfigPackages;
      int includedLength = String.valueOf(included).length();
      List excluded = this.excludeStaticConfigPackages;
      int excludedLength = String.valueOf(excluded).length();
      boolean fromGms = this.hasStorageInfoFromGms;
      int fromGmsLength = String.valueOf(fromGms).length();
      boolean allowEmpty = this.allowEmptySnapshotToken;
      int allowEmptyLength = String.valueOf(allowEmpty).length();
      boolean commitV2 = this.enableCommitV2Api;
      int commitV2Length = String.valueOf(commitV2).length();
      SharedStorageClientFlags flags = this.clientFlags;
      int flagsLength = String.valueOf(flags).length();
      // Presizes the builder exactly. Each constant is the length of the literal that follows a
      // value: 59 is the 41-character opening plus ", enabledBackings=" (18 characters). The
      // constants sum to 239, and the extra 1 covers the closing parenthesis. Each value then adds
      // its String.valueOf length, for example 5 for false or 4 for null.
      int capacity = useSharedLength + 59 + backingsLength + 9 + secretLength + 10 + dirLength + 17 + gmsCoreDirLength + 30 + includedLength + 30 + excludedLength + 24 + fromGmsLength + 26 + allowEmptyLength + 20 + commitV2Length + 14 + flagsLength;
      return (new StringBuilder(capacity + 1)).append("SharedStorageInfo(shouldUseSharedStorage=").append(useShared).append(", enabledBackings=").append(backings).append(", secret=").append(storageSecret).append(", dirPath=").append(dir).append(", gmsCoreDirPath=").append(gmsCoreDir).append(", includeStaticConfigPackages=").append(included).append(", excludeStaticConfigPackages=").append(excluded).append(", hasStorageInfoFromGms=").append(fromGms).append(", allowEmptySnapshotToken=").append(allowEmpty).append(", enableCommitV2Api=").append(commitV2).append(", clientFlags=").append(flags).append(")").toString();
   }
}
