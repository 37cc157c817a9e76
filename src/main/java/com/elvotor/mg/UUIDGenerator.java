/*
 * Builds a random lowercase hex string in the 8-4-4-4-12 hyphenated layout of a UUID, drawing each
 * of its 32 digits independently and joining them into five groups.
 */
package com.elvotor.mg;

import java.util.Random;

public class UUIDGenerator {
    public static String generate() {
        // Each call uses a fresh Random and yields 0 to 15, a valid index into chars below; r1 to
        // r32 fill the digits in order.
        int r1 = new Random().nextInt(16);
        int r2 = new Random().nextInt(16);
        int r3 = new Random().nextInt(16);
        int r4 = new Random().nextInt(16);
        int r5 = new Random().nextInt(16);
        int r6 = new Random().nextInt(16);
        int r7 = new Random().nextInt(16);
        int r8 = new Random().nextInt(16);
        int r9 = new Random().nextInt(16);
        int r10 = new Random().nextInt(16);
        int r11 = new Random().nextInt(16);
        int r12 = new Random().nextInt(16);
        int r13 = new Random().nextInt(16);
        int r14 = new Random().nextInt(16);
        int r15 = new Random().nextInt(16);
        int r16 = new Random().nextInt(16);
        int r17 = new Random().nextInt(16);
        int r18 = new Random().nextInt(16);
        int r19 = new Random().nextInt(16);
        int r20 = new Random().nextInt(16);
        int r21 = new Random().nextInt(16);
        int r22 = new Random().nextInt(16);
        int r23 = new Random().nextInt(16);
        int r24 = new Random().nextInt(16);
        int r25 = new Random().nextInt(16);
        int r26 = new Random().nextInt(16);
        int r27 = new Random().nextInt(16);
        int r28 = new Random().nextInt(16);
        int r29 = new Random().nextInt(16);
        int r30 = new Random().nextInt(16);
        int r31 = new Random().nextInt(16);
        int r32 = new Random().nextInt(16);

        // Each index maps directly to a hex digit, so a draw of 10 gives a and a draw of 15 gives
        // f.
        String[] chars = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

        // The first group is digits r1 to r8 plus a trailing hyphen, for example 3f0a91c2-.
        String c1 =
                        chars[r1] + chars[r2] + chars[r3] + chars[r4] +
                        chars[r5] + chars[r6] +
                        chars[r7] + chars[r8] +
                        "-";

        // The second, third and fourth groups each take four digits and end with a hyphen.
        String c2 =
                        chars[r9] + chars[r10] +
                        chars[r11] + chars[r12] + "-";

        String c3 =
                        chars[r13] + chars[r14]+
                        chars[r15] + chars[r16] + "-";

        String c4 =
                        chars[r17] + chars[r18] +
                        chars[r19] + chars[r20] + "-";

        // The last group takes the remaining twelve digits and has no trailing hyphen.
        String c5 =
                        chars[r21] + chars[r22] +
                        chars[r23] + chars[r24] +
                        chars[r25] + chars[r26] +
                        chars[r27] + chars[r28] +
                        chars[r29] + chars[r30] +
                        chars[r31] + chars[r32];

        // The result is always 36 characters: 32 digits and four hyphens.
        return
                c1+
                c2+
                c3+
                c4+
                c5;
    }
}
