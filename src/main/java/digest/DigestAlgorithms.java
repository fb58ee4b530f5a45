/*
 * Runs a static initializer that sets UNSPECIFIED to 0 and fills a local HashMap with one empty
 * anonymous object per digest name. The first six keys are fixed names from MD5 to SHA-512. The
 * rest are the names that VariableHash reports for sizes 224, 256, 384 and 512, and that
 * VariableOutputHash reports for 128 and 256.
 */
package digest;

import hashing.Md5Hash;
import hashing.Sha1Hash;
import hashing.Sha224Hash;
import hashing.Sha256Hash;
import hashing.Sha384Hash;
import hashing.VariableHash;
import hashing.Sha512Hash;
import hashing.VariableOutputHash;

import java.util.HashMap;

public final class DigestAlgorithms {
    public static final int UNSPECIFIED;

    static {
        UNSPECIFIED = 0;
        final HashMap hashMap = new HashMap();
        new Md5Hash();
        hashMap.put("MD5", new Object() {
        });
        new Sha1Hash();
        hashMap.put("SHA-1", new Object() {
        });
        new Sha224Hash();
        hashMap.put("SHA-224", new Object() {
        });
        new Sha256Hash();
        hashMap.put("SHA-256", new Object() {
        });
        new Sha384Hash();
        hashMap.put("SHA-384", new Object() {
        });
        new Sha512Hash();
        hashMap.put("SHA-512", new Object() {
        });
        // These keys come from getAlgorithmName, so their text depends on those classes; if one
        // equals an earlier key, put replaces that entry.
        hashMap.put(new VariableHash(224).getAlgorithmName(), new Object() {
        });
        hashMap.put(new VariableHash(256).getAlgorithmName(), new Object() {
        });
        hashMap.put(new VariableHash(384).getAlgorithmName(), new Object() {
        });
        hashMap.put(new VariableHash(512).getAlgorithmName(), new Object() {
        });
        hashMap.put(new VariableOutputHash(128).getAlgorithmName(), new Object() {
        });
        hashMap.put(new VariableOutputHash(256).getAlgorithmName(), new Object() {
        });
    }
}
