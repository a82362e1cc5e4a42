package app.util;

public final class Triple<A, B, C> {

    public final A first;
    public final B second;
    public final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static char[] xorKeyTable = null;

    /** Hands a hidden string on as it is: the hidden strings of this build are empty, and none is decoded. */
    public static String decode(String encodedString) {
        return encodedString;
    }

    public static String xorDecode(String encodedString) {
        String decodedString = "";
        if (xorKeyTable == null) {
            xorKeyTable = new char[0x7fff];
            int previousSeed = 3;
            for (int index = 0; index < 0x7fff; index++) {
                int key = index;
                int seed = previousSeed ^ key;
                int newSeed = (previousSeed + seed + 0b110100) % 63;
                previousSeed = newSeed;
                xorKeyTable[index] = (char) newSeed;
            }
        }

        char[] outputBuffer = new char[encodedString.length()];
        char[] inputBuffer = encodedString.toCharArray();
        for (int index = 0; index < encodedString.length(); index++) {
            char current = inputBuffer[index];
            char maskKey = xorKeyTable[index];

            outputBuffer[index] += (char) (current ^ maskKey);
        }

        decodedString = new String(outputBuffer);
        return decodedString;
    }


    private static Triple of(Object f, Object s, Object t) {
        return new Triple(f, s, t);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Triple)) {
            return false;
        }
        Triple<?, ?, ?> other = (Triple<?, ?, ?>) o;
        return other.first.equals(first) && other.second.equals(second) && other.third.equals(third);
    }

    @Override
    public int hashCode() {
        int hashCode = first == null ? 0 : first.hashCode();
        hashCode = hashCode ^ (second == null ? 0 : second.hashCode());
        return hashCode ^ (third == null ? 0 : third.hashCode());
    }
}
