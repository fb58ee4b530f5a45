/*
 * Maps each SerializationFormat ordinal to a switch case number, JSON to 1 and XML to 2. The array
 * is sized by values(), so any other constant reads 0.
 */
package evvirix;

import org.jetbrains.dokka.DokkaConfiguration;

public abstract class SerializationFormatSwitch {
    public static final int[] $SwitchMap$org$jetbrains$dokka$DokkaConfiguration$SerializationFormat = new int[DokkaConfiguration.SerializationFormat.values().length];

    static {
        $SwitchMap$org$jetbrains$dokka$DokkaConfiguration$SerializationFormat[DokkaConfiguration.SerializationFormat.JSON.ordinal()] = 1;
        $SwitchMap$org$jetbrains$dokka$DokkaConfiguration$SerializationFormat[DokkaConfiguration.SerializationFormat.XML.ordinal()] = 2;
    }
}
