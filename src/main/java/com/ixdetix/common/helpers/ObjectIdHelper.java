package com.ixdetix.common.helpers;

import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.architecture.persistence.ids.generator.AbstractUUIDGenerator;
import com.ixdetix.architecture.persistence.ids.impl.ObjectIdImpl;

import java.io.Serializable;

import org.hibernate.HibernateException;
import org.hibernate.engine.SessionImplementor;
import org.safehaus.uuid.UUID;

/**
 * Clase que se encarga de generar y retornar identificadores unicos para
 * difencetes objectos de mi base de datos.
 * 
 */
public final class ObjectIdHelper {

    /**
     * All static methods share the one Generator held by this instance.
     */
    public static final ObjectIdHelper INSTANCE = new ObjectIdHelper();
    private Generator uuidStringGenerator = new Generator();

    /*
     * Protejo del new.
     */
    private ObjectIdHelper() {
        super();
    }

    public static ObjectId createDummyObjectId(String semilla) {
        return new ObjectIdImpl(generateDummyObjectId(semilla));
    }

    public static ObjectId getIdFrom(String uuidString) {
        return new ObjectIdImpl(new UUID(uuidString));
    }

    public static ObjectId createObjectId() {
        return new ObjectIdImpl(generateObjectId());
    }

    /**
     * Este método genera un identificador. ojo solo sera tida como persistente
     * si se persiste en la base de datos.
     * 
     * @return el identificador.
     */
    static UUID generateObjectId() {
        return INSTANCE.uuidStringGenerator.generate();
    }

    /**
     * Este método genera un identificador dummy.
     * 
     * @param semilla
     *            para generar el identificador.
     * @return el identificador dummy.
     */
    static UUID generateDummyObjectId(String semilla) {
        return INSTANCE.uuidStringGenerator.generateDummy(semilla);
    }

    /**
     * Generador de identificadores unicos tipo UUID. Es responsabilidad del
     * concargado de persistencia hacerlo persistente.
     * 
     */
    static class Generator extends AbstractUUIDGenerator {

        /**
         * Genero el UUID unico a partir de IP, JVM, tiempo y contador.
         */
        public UUID generate() {
            byte[] yIntBuffer = new byte[4];
            byte[] yShortBuffer = new byte[2];
            byte[] yResult = new byte[16];

            // The 16 bytes are laid out as IP in 0-3, JVM in 4-7, high time in 8-9, low time in
            // 10-13 and count in 14-15.
            yIntBuffer = toBytes(getIP()); // 4 bytes
            yResult[0] = yIntBuffer[0];
            yResult[1] = yIntBuffer[1];
            yResult[2] = yIntBuffer[2];
            yResult[3] = yIntBuffer[3];

            yIntBuffer = toBytes(getJVM()); // at the end 8
            yResult[4] = yIntBuffer[0];
            yResult[5] = yIntBuffer[1];
            yResult[6] = yIntBuffer[2];
            yResult[7] = yIntBuffer[3];

            // Only the first two bytes of the returned array are copied, whichever toBytes
            // overload applies.
            yShortBuffer = toBytes(getHiTime()); // at the end 10
            yResult[8] = yShortBuffer[0]; //solo 2
            yResult[9] = yShortBuffer[1];

            yIntBuffer = toBytes(getLoTime()); // 14
            yResult[10] = yIntBuffer[0];
            yResult[11] = yIntBuffer[1];
            yResult[12] = yIntBuffer[2];
            yResult[13] = yIntBuffer[3];

            yShortBuffer = toBytes(getCount()); // at the end 16 bytes
            yResult[14] = yShortBuffer[0];
            yResult[15] = yShortBuffer[1];

            return new UUID(yResult);
        }

        /**
         * Output is big-endian, and the -128 shift flips each byte's top bit, so 0x000000FF gives
         * 0x80, 0x80, 0x80, 0x7F.
         */
        public byte[] toBytes(int value) {
            byte[] result = new byte[4];
            // fit int into byte[4], each byte shifted by -128:
            for (int i = 3; i >= 0; i--) {
                result[i] = (byte) (int) (((long) 255 & value) - 128);
                value >>>= 8;
            }
            return result;
        }

        /**
         * The compound shift narrows back to short after sign extension, but each pass reads only
         * the low eight bits, so negative values still split correctly.
         */
        public byte[] toBytes(short value) {
            byte[] result = new byte[2];
            // fit short into byte[2], each byte shifted by -128:
            for (int i = 1; i >= 0; i--) {
                result[i] = (byte) (int) (((long) 255 & value) - 128);
                value >>>= 8;
            }
            return result;
        }

        /**
         * The same seed always yields the same UUID, and a null seed throws NullPointerException.
         */
        public UUID generateDummy(String semilla) {
            // Odd lengths give the extra character to the second half, so "abcde" hashes "ab" into
            // bytes 0-7 and "cde" into bytes 8-15.
            int middle = semilla.length() / 2;
            byte[] yLongBuffer = new byte[8];
            byte[] yResult = new byte[16];

            yLongBuffer = toBytes(StringHelper.longHashCode(semilla.substring(0, middle)));
            // at the end first half
            yResult[0] = yLongBuffer[0];
            yResult[1] = yLongBuffer[1];
            yResult[2] = yLongBuffer[2];
            yResult[3] = yLongBuffer[3];
            yResult[4] = yLongBuffer[4];
            yResult[5] = yLongBuffer[5];
            yResult[6] = yLongBuffer[6];
            yResult[7] = yLongBuffer[7];

            yLongBuffer = toBytes(StringHelper.longHashCode(semilla.substring(middle)));
            // at the end second half
            yResult[8] = yLongBuffer[0];
            yResult[9] = yLongBuffer[1];
            yResult[10] = yLongBuffer[2];
            yResult[11] = yLongBuffer[3];
            yResult[12] = yLongBuffer[4];
            yResult[13] = yLongBuffer[5];
            yResult[14] = yLongBuffer[6];
            yResult[15] = yLongBuffer[7];

            return new UUID(yResult);
        }

        /**
         * This uses the same byte order and top-bit flip as the int version, over eight bytes.
         */
        static byte[] toBytes(long value) {
            byte[] result = new byte[8];
            // fit long into byte[8], each byte shifted by -128:
            for (int i = 7; i >= 0; i--) {
                result[i] = (byte) (int) (((long) 255 & value) - 128);
                value >>>= 8;
            }
            return result;
        }

        public Serializable generate(SessionImplementor session, Object object) throws HibernateException {
            // always returns null
            return null;
        }
    }

    /**
     * Entrega un identificador string a partir de uno guid.
     * 
     * @param guid
     *            unguid para obtener el string.
     * @return el identificador string.
     */
    public static String getIdFromGUID(String guid) {
        // The first character is dropped, then groups of 8, 4, 4 and 4 characters are joined by
        // dashes and the rest is appended. 33 characters in give the 8-4-4-4-12 shape, and at
        // least 21 are needed.
        String id = guid.substring(1, guid.length());
        int a = 0;
        int b = 8;
        String finalID = "";
        for (int i = 0; i < 4; i++) {
            finalID = finalID.concat(id.substring(a, b).concat("-"));
            a = b;
            b += 4;
            // After the fourth dash the remainder is appended whole.
            if (i == 3) {
                finalID = finalID.concat(id.substring(a, id.length()));
            }
        }
        return finalID.toLowerCase();
    }
}
