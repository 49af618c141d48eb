/*
 * Supplies the numbers a styled-attribute read needs. The int arrays list which attribute ids to
 * request, and the int position constants each name a zero-based slot within such an array. Every
 * member is a public static final field and the class declares no methods, so callers read the
 * values directly, with no setup or call order. A position constant only makes sense with the
 * array it was counted against. The same id often sits at different positions in different arrays,
 * and equal constant values under different names read different entries once paired with
 * different arrays.
 */
package app.resources;

/**
 * Attribute index constants and attribute id arrays used when reading styled attributes.
 */
public final class ResourceIds {
  /**
   * Each position constant is a compile-time constant, so the Java compiler copies its value into
   * every class that uses it; a changed value here reaches callers only once they are recompiled.
   * A value n reads entry n of its array, counting from zero. For example, ID_A2 = 1 reads the
   * second entry, so the array needs at least two entries.
   */
  public static final int ID_A1 = 0;
  public static final int ID_A2 = 1;
  public static final int ID_A3 = 2;
  /**
   * ID_A3, ID_A4 and ID_A5 all hold 2. Paired with one array they read the same entry. Paired with
   * different arrays, each reads slot 2 of its own array, which can hold a different id in each.
   */
  public static final int ID_A4 = 2;
  public static final int ID_A5 = 2;
  /**
   * The suffix-6 names climb by one per letter from ID_A6 = 14 to ID_L6 = 25. An array read at
   * slot 25 must have at least 26 entries, or the position lies past its end.
   */
  public static final int ID_A6 = 14;
  /**
   * The suffix-7 names also climb by one per letter, from ID_A7 = 23 to ID_Z7 = 23 + 25 = 48. The
   * run carries on with ID_A8_LC = 49.
   */
  public static final int ID_A7 = 23;

  /**
   * ID_B0 and ID_F0 both hold 3. The suffix-0 run that starts at ID_D0 = 0 goes to ID_E0 = 1 and
   * then jumps to ID_F0 = 3, so slot 2 of that run has no suffix-0 name.
   */
  public static final int ID_B0 = 3;
  public static final int ID_B1 = 1;
  public static final int ID_B2 = 2;
  public static final int ID_B3 = 3;
  public static final int ID_B4 = 3;
  public static final int ID_B5 = 3;
  public static final int ID_B6 = 15;
  public static final int ID_B7 = 24;

  public static final int ID_C1 = 2;
  public static final int ID_C3 = 4;
  public static final int ID_C4 = 4;
  public static final int ID_C5 = 4;
  public static final int ID_C6 = 16;
  public static final int ID_C7 = 25;

  public static final int ID_D0 = 0;
  public static final int ID_D3 = 6;
  public static final int ID_D5 = 5;
  public static final int ID_D6 = 17;
  public static final int ID_D7 = 26;

  /**
   * Letter-only names count up from ID_E = 0 to ID_P = 11. A second count starts again at ID_R = 1
   * and reaches ID_Y = 8, so equal values such as ID_F = 1 and ID_R = 1 occur in both counts.
   */
  public static final int ID_E = 0;
  public static final int ID_E0 = 1;
  /**
   * The suffix-1 values stay small and return to 0 several times (ID_A1, ID_E1, ID_H1 and ID_Z1
   * are all 0). A short array is enough for them: ID_J1 = 2 needs at least three entries, and
   * ID_E1 = 0 needs only one.
   */
  public static final int ID_E1 = 0;
  public static final int ID_E3 = 7;
  public static final int ID_E5 = 6;
  public static final int ID_E6 = 18;
  public static final int ID_E7 = 27;

  public static final int ID_F = 1;
  public static final int ID_F0 = 3;
  public static final int ID_F1 = 1;
  public static final int ID_F3 = 8;
  public static final int ID_F5 = 7;
  public static final int ID_F6 = 19;
  public static final int ID_F7 = 28;

  public static final int ID_G = 2;
  public static final int ID_G0 = 4;
  public static final int ID_G3 = 9;
  public static final int ID_G5 = 8;
  public static final int ID_G6 = 20;
  public static final int ID_G7 = 29;

  public static final int ID_H = 3;
  public static final int ID_H0 = 5;
  public static final int ID_H1 = 0;
  public static final int ID_H5 = 9;
  public static final int ID_H6 = 21;
  public static final int ID_H7 = 30;

  public static final int ID_I = 4;
  public static final int ID_I0 = 6;
  public static final int ID_I1 = 1;
  public static final int ID_I3 = 0;
  public static final int ID_I6 = 22;
  public static final int ID_I7 = 31;

  public static final int ID_J = 5;
  public static final int ID_J0 = 7;
  public static final int ID_J1 = 2;
  public static final int ID_J3 = 1;
  public static final int ID_J5 = 0;
  public static final int ID_J6 = 23;
  public static final int ID_J7 = 32;

  public static final int ID_K = 6;
  public static final int ID_K0 = 8;
  public static final int ID_K3 = 2;
  public static final int ID_K5 = 1;
  public static final int ID_K6 = 24;
  public static final int ID_K7 = 33;

  public static final int ID_L = 7;
  public static final int ID_L0 = 9;
  public static final int ID_L3 = 3;
  public static final int ID_L5 = 2;
  public static final int ID_L6 = 25;
  public static final int ID_L7 = 34;

  public static final int ID_M = 8;
  public static final int ID_M0 = 10;
  public static final int ID_M3 = 4;
  public static final int ID_M5 = 3;
  public static final int ID_M7 = 35;

  public static final int ID_N = 9;
  public static final int ID_N0 = 11;
  public static final int ID_N3 = 5;
  /**
   * ID_N4 = 0 begins a suffix-4 count that climbs to ID_R4 = 4, and ID_T4 = 0 begins another that
   * reaches ID_Z4 = 6. From ID_T4 to ID_Z4, each suffix-4 value equals the suffix-3 value of the
   * same letter; for example, ID_W3 and ID_W4 are both 3.
   */
  public static final int ID_N4 = 0;
  public static final int ID_N5 = 4;
  /**
   * ID_N6 = 0 starts the suffix-6 values again at zero, and they rise to ID_X6 = 10. ID_Y6 = 12
   * and ID_Z6 = 14 then skip 11 and 13, so those two slots have no suffix-6 name in this count.
   */
  public static final int ID_N6 = 0;
  public static final int ID_N7 = 36;

  public static final int ID_O = 10;
  public static final int ID_O0 = 12;
  public static final int ID_O3 = 6;
  public static final int ID_O4 = 1;
  public static final int ID_O5 = 5;
  public static final int ID_O6 = 1;
  public static final int ID_O7 = 37;

  public static final int ID_P = 11;
  public static final int ID_P0 = 13;
  public static final int ID_P3 = 7;
  public static final int ID_P4 = 2;
  public static final int ID_P5 = 6;
  public static final int ID_P6 = 2;
  public static final int ID_P7 = 38;

  public static final int ID_Q0 = 14;
  public static final int ID_Q3 = 8;
  public static final int ID_Q4 = 3;
  /**
   * ID_Q5 = 9 follows ID_P5 = 6, so slots 7 and 8 are unnamed in this suffix-5 count. ID_R5 = 10
   * then resumes the step of one.
   */
  public static final int ID_Q5 = 9;
  public static final int ID_Q6 = 3;
  public static final int ID_Q7 = 39;

  public static final int ID_R = 1;
  public static final int ID_R0 = 15;
  public static final int ID_R2 = 0;
  public static final int ID_R3 = 9;
  public static final int ID_R4 = 4;
  public static final int ID_R5 = 10;
  public static final int ID_R6 = 4;
  public static final int ID_R7 = 40;

  public static final int ID_S = 2;
  public static final int ID_S0 = 16;
  public static final int ID_S2 = 1;
  public static final int ID_S6 = 5;
  public static final int ID_S7 = 41;

  public static final int ID_T = 3;
  public static final int ID_T0 = 17;
  public static final int ID_T3 = 0;
  public static final int ID_T4 = 0;
  public static final int ID_T6 = 6;
  public static final int ID_T7 = 42;

  public static final int ID_U = 4;
  public static final int ID_U0 = 18;
  public static final int ID_U3 = 1;
  public static final int ID_U4 = 1;
  public static final int ID_U6 = 7;
  public static final int ID_U7 = 43;

  public static final int ID_V = 5;
  public static final int ID_V0 = 19;
  public static final int ID_V3 = 2;
  public static final int ID_V4 = 2;
  /**
   * ID_V5 = 0 starts another suffix-5 count that rises by one per letter to ID_Z5 = 4. It overlaps
   * numerically with ID_J5 through ID_N5, which also run from 0 to 4.
   */
  public static final int ID_V5 = 0;
  public static final int ID_V6 = 8;
  public static final int ID_V7 = 44;

  public static final int ID_W = 6;
  public static final int ID_W0 = 20;
  public static final int ID_W3 = 3;
  public static final int ID_W4 = 3;
  public static final int ID_W5 = 1;
  public static final int ID_W6 = 9;
  public static final int ID_W7 = 45;

  public static final int ID_X = 7;
  public static final int ID_X0 = 21;
  public static final int ID_X2 = 0;
  public static final int ID_X3 = 4;
  public static final int ID_X4 = 4;
  public static final int ID_X5 = 2;
  public static final int ID_X6 = 10;
  public static final int ID_X7 = 46;

  public static final int ID_Y = 8;
  public static final int ID_Y0 = 22;
  public static final int ID_Y2 = 1;
  public static final int ID_Y3 = 5;
  public static final int ID_Y4 = 5;
  public static final int ID_Y5 = 3;
  public static final int ID_Y6 = 12;
  public static final int ID_Y7 = 47;

  public static final int ID_Z0 = 23;
  public static final int ID_Z1 = 0;
  public static final int ID_Z2 = 2;
  public static final int ID_Z3 = 6;
  public static final int ID_Z4 = 6;
  public static final int ID_Z5 = 4;
  public static final int ID_Z6 = 14;
  public static final int ID_Z7 = 48;

  /**
   * ID_A1_LC = 24 is one past ID_Z0 = 23. The _LC suffix-1 names keep climbing to ID_Q1_LC = 41,
   * the highest in that run, so an array read at 41 needs at least 42 entries.
   */
  public static final int ID_A1_LC = 24;
  public static final int ID_A2_LC = 1;
  public static final int ID_A4_LC = 7;
  public static final int ID_A5_LC = 7;
  public static final int ID_A6_LC = 5;
  public static final int ID_A8_LC = 49;

  /**
   * The _LC names carry values of their own, unrelated to the same-letter names without the
   * suffix. ID_B0_LC = 0 while ID_B0 = 3, so putting one in place of the other reads a different
   * slot without any error.
   */
  public static final int ID_B0_LC = 0;
  public static final int ID_B1_LC = 25;
  public static final int ID_B3_LC = 0;
  public static final int ID_B4_LC = 11;
  public static final int ID_B5_LC = 8;
  public static final int ID_B6_LC = 6;
  public static final int ID_B7_LC = 0;
  public static final int ID_B8_LC = 50;

  public static final int ID_C0_LC = 1;
  public static final int ID_C1_LC = 26;
  public static final int ID_C2_LC = 0;
  public static final int ID_C3_LC = 1;
  public static final int ID_C4_LC = 12;
  public static final int ID_C5_LC = 9;
  public static final int ID_C6_LC = 7;
  public static final int ID_C8_LC = 51;

  public static final int ID_D1_LC = 27;
  public static final int ID_D2_LC = 1;
  public static final int ID_D3_LC = 2;
  public static final int ID_D5_LC = 10;
  public static final int ID_D7_LC = 0;
  public static final int ID_D8_LC = 52;

  public static final int ID_E0_LC = 0;
  public static final int ID_E1_LC = 28;
  public static final int ID_E2_LC = 2;
  public static final int ID_E3_LC = 3;
  public static final int ID_E4_LC = 0;
  public static final int ID_E5_LC = 11;
  public static final int ID_E7_LC = 1;
  public static final int ID_E8_LC = 53;

  public static final int ID_F0_LC = 1;
  public static final int ID_F1_LC = 29;
  public static final int ID_F2_LC = 3;
  public static final int ID_F3_LC = 4;
  public static final int ID_F4_LC = 1;
  public static final int ID_F5_LC = 12;
  public static final int ID_F7_LC = 2;
  public static final int ID_F8_LC = 54;

  public static final int ID_G0_LC = 2;
  public static final int ID_G1_LC = 30;
  public static final int ID_G2_LC = 4;
  public static final int ID_G3_LC = 5;
  public static final int ID_G4_LC = 2;
  public static final int ID_G5_LC = 13;
  public static final int ID_G7_LC = 3;
  public static final int ID_G8_LC = 55;

  public static final int ID_H0_LC = 3;
  public static final int ID_H1_LC = 31;
  public static final int ID_H2_LC = 5;
  public static final int ID_H3_LC = 6;
  public static final int ID_H7_LC = 4;
  public static final int ID_H8_LC = 56;

  public static final int ID_I0_LC = 4;
  public static final int ID_I1_LC = 32;
  public static final int ID_I2_LC = 6;
  public static final int ID_I3_LC = 7;
  public static final int ID_I7_LC = 5;
  /**
   * ID_I8_LC = 59 follows ID_H8_LC = 56, so slots 57 and 58 have no suffix-8 name. The run ends at
   * ID_P8_LC = 66, the largest position constant in the class, so an array read with it needs at
   * least 67 entries.
   */
  public static final int ID_I8_LC = 59;

  public static final int ID_J0_LC = 5;
  public static final int ID_J1_LC = 33;
  public static final int ID_J2_LC = 7;
  public static final int ID_J3_LC = 8;
  public static final int ID_J4_LC = 0;
  public static final int ID_J7_LC = 6;
  public static final int ID_J8_LC = 60;

  public static final int ID_K0_LC = 6;
  public static final int ID_K1_LC = 34;
  public static final int ID_K2_LC = 8;
  public static final int ID_K3_LC = 9;
  public static final int ID_K4_LC = 1;
  public static final int ID_K7_LC = 7;
  public static final int ID_K8_LC = 61;

  public static final int ID_L_LC = 0;
  public static final int ID_L0_LC = 7;
  public static final int ID_L1_LC = 35;
  public static final int ID_L2_LC = 9;
  public static final int ID_L3_LC = 10;
  public static final int ID_L7_LC = 8;
  public static final int ID_L8_LC = 62;

  public static final int ID_M_LC = 1;
  public static final int ID_M0_LC = 8;
  public static final int ID_M1_LC = 36;
  public static final int ID_M2_LC = 10;
  public static final int ID_M3_LC = 11;
  public static final int ID_M4_LC = 0;
  public static final int ID_M6_LC = 0;
  public static final int ID_M7_LC = 9;
  public static final int ID_M8_LC = 63;

  public static final int ID_N_LC = 2;
  public static final int ID_N0_LC = 9;
  public static final int ID_N1_LC = 37;
  public static final int ID_N2_LC = 11;
  public static final int ID_N3_LC = 12;
  public static final int ID_N4_LC = 1;
  public static final int ID_N6_LC = 1;
  public static final int ID_N7_LC = 10;
  public static final int ID_N8_LC = 64;

  public static final int ID_O_LC = 3;
  public static final int ID_O0_LC = 10;
  /**
   * ID_O1_LC = 39 follows ID_N1_LC = 37, so slot 38 has no suffix-1 _LC name. The following names
   * step by one again.
   */
  public static final int ID_O1_LC = 39;
  public static final int ID_O2_LC = 12;
  public static final int ID_O3_LC = 13;
  public static final int ID_O6_LC = 2;
  public static final int ID_O7_LC = 11;
  public static final int ID_O8_LC = 65;

  public static final int ID_P_LC = 4;
  public static final int ID_P0_LC = 11;
  public static final int ID_P1_LC = 40;
  /**
   * ID_P2_LC = 15 follows ID_O2_LC = 12, and ID_Q2_LC = 16 continues from it, so slots 13 and 14
   * have no suffix-2 _LC name.
   */
  public static final int ID_P2_LC = 15;
  public static final int ID_P3_LC = 14;
  public static final int ID_P4_LC = 0;
  public static final int ID_P5_LC = 0;
  public static final int ID_P6_LC = 3;
  public static final int ID_P7_LC = 12;
  public static final int ID_P8_LC = 66;

  public static final int ID_Q_LC = 5;
  public static final int ID_Q0_LC = 12;
  public static final int ID_Q1_LC = 41;
  public static final int ID_Q2_LC = 16;
  public static final int ID_Q3_LC = 15;
  public static final int ID_Q4_LC = 1;
  public static final int ID_Q6_LC = 4;
  public static final int ID_Q7_LC = 13;

  public static final int ID_R_LC = 6;
  public static final int ID_R0_LC = 13;
  /**
   * ID_R3_LC = 16 follows ID_Q3_LC = 15, and ID_S3_LC then jumps to 19, so slots 17 and 18 have no
   * suffix-3 _LC name.
   */
  public static final int ID_R3_LC = 16;
  public static final int ID_R4_LC = 2;
  public static final int ID_R6_LC = 5;
  public static final int ID_R7_LC = 14;
  /**
   * ID_R8_LC = 0 begins a second suffix-8 _LC count (0, 1 and 2 for R, S and T). It has no values
   * in common with the 49-to-66 run above.
   */
  public static final int ID_R8_LC = 0;

  public static final int ID_S_LC = 7;
  public static final int ID_S0_LC = 14;
  public static final int ID_S1_LC = 0;
  public static final int ID_S2_LC = 0;
  public static final int ID_S3_LC = 19;
  public static final int ID_S6_LC = 6;
  public static final int ID_S7_LC = 15;
  public static final int ID_S8_LC = 1;

  public static final int ID_T0_LC = 15;
  public static final int ID_T1_LC = 1;
  public static final int ID_T3_LC = 20;
  public static final int ID_T4_LC = 0;
  public static final int ID_T6_LC = 7;
  public static final int ID_T7_LC = 16;
  public static final int ID_T8_LC = 2;

  public static final int ID_U0_LC = 16;
  public static final int ID_U1_LC = 2;
  public static final int ID_U2_LC = 0;
  public static final int ID_U4_LC = 1;
  public static final int ID_U6_LC = 8;
  public static final int ID_U7_LC = 17;

  public static final int ID_V_LC = 0;
  public static final int ID_V0_LC = 17;
  public static final int ID_V1_LC = 3;
  public static final int ID_V2_LC = 1;
  public static final int ID_V3_LC = 0;
  public static final int ID_V4_LC = 2;
  public static final int ID_V5_LC = 0;
  public static final int ID_V6_LC = 9;
  public static final int ID_V7_LC = 18;

  public static final int ID_W_LC = 1;
  public static final int ID_W0_LC = 18;
  public static final int ID_W1_LC = 4;
  public static final int ID_W3_LC = 1;
  public static final int ID_W6_LC = 10;
  public static final int ID_W7_LC = 19;

  public static final int ID_X_LC = 2;
  public static final int ID_X0_LC = 19;
  public static final int ID_X1_LC = 5;
  public static final int ID_X3_LC = 2;
  public static final int ID_X6_LC = 11;
  public static final int ID_X7_LC = 20;

  public static final int ID_Y0_LC = 20;
  public static final int ID_Y1_LC = 6;
  public static final int ID_Y4_LC = 0;
  public static final int ID_Y5_LC = 0;
  public static final int ID_Y6_LC = 12;
  public static final int ID_Y7_LC = 21;

  public static final int ID_Z2_LC = 0;
  public static final int ID_Z3_LC = 1;
  public static final int ID_Z4_LC = 1;
  public static final int ID_Z5_LC = 1;
  public static final int ID_Z6_LC = 13;
  public static final int ID_Z7_LC = 22;

  /**
   * IDS_A_LC holds 29 ids, so valid positions run from 0 to 28. Its entries are in ascending
   * numeric order. Inserting an id in the middle shifts each later entry up by one and changes
   * what any position constant paired with this array reads at or past that point.
   */
  public static final int[] IDS_A_LC = new int[]{2130903125, 2130903132, 2130903133, 2130903390, 2130903391, 2130903392, 2130903393, 2130903394, 2130903395, 2130903437, 2130903461, 2130903462, 2130903495, 2130903612, 2130903621, 2130903629, 2130903630, 2130903634, 2130903656, 2130903687, 2130903824, 2130903948, 2130904008, 2130904016, 2130904017, 2130904166, 2130904170, 2130904362, 2130904375};
  /**
   * IDS_B_LC holds a single id, so only position 0 is in range. The same id also opens IDS_T1,
   * IDS_I5 and IDS_P2, where it likewise sits at position 0.
   */
  public static final int[] IDS_B_LC = new int[]{16842931};
  /**
   * Like the other arrays, IDS_C_LC is declared final, which fixes only which array the field
   * refers to. Its entry could still be overwritten, and every reader shares this one array
   * object, so such a write would show in every later read.
   */
  public static final int[] IDS_C_LC = new int[]{16843071};
  /**
   * IDS_D_LC has length zero. Reading with it requests no attributes, and no position constant is
   * in range for it, since even 0 is past its end.
   */
  public static final int[] IDS_D_LC = new int[0];
  /**
   * IDS_E_LC holds six ids. Its first two match positions 0 and 1 of IDS_A_LC, but its 2130903612
   * sits at position 3 here and at position 13 in IDS_A_LC.
   */
  public static final int[] IDS_E_LC = new int[]{2130903125, 2130903132, 2130903326, 2130903612, 2130904170, 2130904375};
  public static final int[] IDS_F_LC = new int[]{2130903522, 2130903662};
  /**
   * IDS_G_LC holds eight ids. Its first, 16842994, is at position 1 in both IDS_K6 and IDS_C8.
   */
  public static final int[] IDS_G_LC = new int[]{16842994, 2130903192, 2130903193, 2130903813, 2130903814, 2130903943, 2130904109, 2130904113};
  /**
   * IDS_H_LC and IDS_F6 hold the same six ids in the same order, so a position valid for one reads
   * the same id from the other. They are still two separate array objects.
   */
  public static final int[] IDS_H_LC = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
  /**
   * 16843161 sits at position 1 here but at position 0 in IDS_J_LC and IDS_G6, so reading that one
   * id needs a different position constant for each array.
   */
  public static final int[] IDS_I_LC = new int[]{16842960, 16843161};
  public static final int[] IDS_J_LC = new int[]{16843161, 16843849, 16843850, 16843851};
  public static final int[] IDS_K_LC = new int[]{16842964, 16843919, 16844096, 2130903495, 2130903523, 2130903801, 2130903802, 2130904155};
  public static final int[] IDS_T_LC = new int[]{2130904149, 2130904150, 2130904152, 2130904153};
  public static final int[] IDS_U_LC = new int[]{2130903797, 2130903798, 2130903799};
  public static final int[] IDS_Y_LC = new int[]{16843033, 2130904139, 2130904360, 2130904361};
  public static final int[] IDS_Z_LC = new int[]{16843074, 2130904355, 2130904356, 2130904357};
  /**
   * IDS_A holds seven ids, at positions 0 to 6. Its first id, 16842804, is also at position 0 of
   * IDS_B, IDS_C0, IDS_V8, IDS_S4_LC and IDS_Q8.
   */
  public static final int[] IDS_A = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
  /**
   * IDS_B holds 22 ids, so positions 0 to 21 are in range, and a position of 22 or more lies past
   * its end.
   */
  public static final int[] IDS_B = new int[]{16842804, 2130903119, 2130903120, 2130903121, 2130903122, 2130903123, 2130903474, 2130903475, 2130903476, 2130903477, 2130903479, 2130903480, 2130903481, 2130903482, 2130903499, 2130903559, 2130903590, 2130903599, 2130903718, 2130903805, 2130904273, 2130904329};
  /**
   * IDS_C is longer than 67 entries, so even the highest position constant in this class, ID_P8_LC
   * = 66, falls inside it. Its opening entries are in ascending order.
   */
  public static final int[] IDS_C = new int[]{16842839, 16842926, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903072, 2130903073, 2130903074, 2130903075, 2130903076, 2130903077, 2130903078, 2130903079, 2130903080, 2130903081, 2130903082, 2130903083, 2130903084, 2130903085, 2130903086, 2130903087, 2130903088, 2130903089, 2130903090, 2130903095, 2130903097, 2130903098, 2130903099, 2130903100, 2130903118, 2130903166, 2130903185, 2130903186, 2130903187, 2130903188, 2130903189, 2130903195, 2130903196, 2130903273, 2130903283, 2130903339, 2130903340, 2130903341, 2130903343, 2130903344, 2130903345, 2130903346, 2130903363, 2130903365, 2130903376, 2130903405, 2130903458, 2130903459, 2130903460, 2130903464, 2130903469, 2130903486, 2130903487, 2130903491, 2130903492, 2130903494, 2130903629, 2130903649, 2130903809, 2130903810, 2130903811, 2130903812, 2130903815, 2130903816, 2130903817, 2130903818, 2130903819, 2130903820, 2130903821, 2130903822, 2130903823, 2130903978, 2130903979, 2130903980, 2130904007, 2130904009, 2130904025, 2130904028, 2130904029, 2130904030, 2130904064, 2130904068, 2130904069, 2130904070, 2130904126, 2130904127, 2130904237, 2130904296, 2130904298, 2130904299, 2130904300, 2130904302, 2130904303, 2130904304, 2130904305, 2130904317, 2130904318, 2130904377, 2130904378, 2130904381, 2130904382, 2130904434, 2130904449, 2130904450, 2130904451, 2130904452, 2130904453, 2130904454, 2130904455, 2130904456, 2130904457, 2130904458};
  /**
   * IDS_D holds 12 ids, at positions 0 to 11.
   */
  public static final int[] IDS_D = new int[]{2130903126, 2130903137, 2130903138, 2130903140, 2130903142, 2130903143, 2130903631, 2130903632, 2130903891, 2130903956, 2130904432, 2130904433};
  public static final int[] IDS_Q = new int[]{16843065, 2130903617, 2130903657, 2130903904, 2130904100, 2130904104, 2130904390, 2130904393, 2130904395};
  /**
   * IDS_Z holds 12 ids. Its last three (2130903971, 2130903973, 2130903974) are at positions 16 to
   * 18 of IDS_D0_LC and positions 3 to 5 of IDS_H2.
   */
  public static final int[] IDS_Z = new int[]{2130903134, 2130903495, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903622, 2130903947, 2130903971, 2130903973, 2130903974};
  public static final int[] IDS_A0_LC = new int[]{16843072, 2130903681};
  /**
   * IDS_D0_LC holds 22 ids. Positions 13 to 19 match IDS_H2 element for element, so slot k of
   * IDS_H2 is slot k + 13 here; for example, IDS_H2 slot 6 and slot 19 here both hold 2130903977.
   * Positions 20 and 21 hold the two ids that make up IDS_L4_LC.
   */
  public static final int[] IDS_D0_LC = new int[]{16843039, 16843040, 16843840, 2130903134, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903158, 2130903159, 2130903160, 2130903605, 2130903848, 2130903849, 2130903850, 2130903971, 2130903973, 2130903974, 2130903977, 2130904074, 2130904077};
  public static final int[] IDS_Z0_LC = new int[]{2130903102};
  /**
   * IDS_A0 holds 13 ids. Its entries from 2130903396 on also appear in IDS_I5_ALT, which adds
   * 2130903398 and 2130903401 between them, so 2130903402 is at position 12 here but at position 6
   * there.
   */
  public static final int[] IDS_A0 = new int[]{16843071, 16843072, 2130903200, 2130903201, 2130903202, 2130903204, 2130903205, 2130903206, 2130903396, 2130903397, 2130903399, 2130903400, 2130903402};
  public static final int[] IDS_C0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903276, 2130903277, 2130903281, 2130903282, 2130903284, 2130903285, 2130903286, 2130903288, 2130903289, 2130903290, 2130903291, 2130903292, 2130903293, 2130903294, 2130903299, 2130903300, 2130903301, 2130903303, 2130903319, 2130903320, 2130903321, 2130903322, 2130903323, 2130903324, 2130903325, 2130903511, 2130903620, 2130903635, 2130903640, 2130904049, 2130904074, 2130904077, 2130904106, 2130904319, 2130904336};
  /**
   * IDS_R1_LC holds seven ids. IDS_U3 shares 2130904071 and 2130904115 with it, at positions 1 and
   * 2 there versus 4 and 6 here.
   */
  public static final int[] IDS_R1_LC = new int[]{2130903275, 2130903295, 2130903296, 2130903297, 2130904071, 2130904114, 2130904115};
  public static final int[] IDS_Z1_LC = new int[]{2130903658, 2130903660, 2130903661};
  public static final int[] IDS_D1_LC = new int[]{2130903315, 2130903318};
  public static final int[] IDS_G1_LC = new int[]{2130903316, 2130903879, 2130904072};
  public static final int[] IDS_K1 = new int[]{2130903330, 2130903331, 2130903332, 2130903403, 2130903525, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903539, 2130903601, 2130903894, 2130904059, 2130904061, 2130904156, 2130904362, 2130904364, 2130904365, 2130904372, 2130904376};
  public static final int[] IDS_L1 = new int[]{2130903728, 2130903729};
  public static final int[] IDS_M1 = new int[]{16843173, 16843551, 16844359, 2130903103, 2130903712};
  public static final int[] IDS_N1 = new int[]{16843015, 2130903190, 2130903198, 2130903199};
  public static final int[] IDS_O1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903107, 2130903108, 2130903147, 2130903148, 2130903149, 2130903269, 2130903385, 2130903386, 2130903473, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903787, 2130903788, 2130903792, 2130903800, 2130903937, 2130903938, 2130903986, 2130903994, 2130904000, 2130904019, 2130904020, 2130904021, 2130904398, 2130904400, 2130904402, 2130904440};
  /**
   * IDS_P1 starts with the same id as IDS_O1, then adds 16842965 through 16842969. From slot 1 on,
   * the two arrays diverge: 16842972 is at slot 6 here but at slot 2 in IDS_O1.
   */
  public static final int[] IDS_P1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903147, 2130903148, 2130903149, 2130903269, 2130903307, 2130903308, 2130903309, 2130903310, 2130903311, 2130903382, 2130903385, 2130903386, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903722, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903787, 2130903788, 2130903792, 2130903793, 2130903800};
  public static final int[] IDS_Q1 = new int[]{2130903388, 2130903999};
  /**
   * IDS_R1 matches IDS_O1 for its first 13 ids, then inserts 16843189 and 16843190. As a result,
   * 16843551 is at position 13 in IDS_O1 but at 15 here, and a position counted against one array
   * reads a different id in the other from that point on.
   */
  public static final int[] IDS_R1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903040, 2130903107, 2130903108, 2130903147, 2130903148, 2130903149, 2130903269, 2130903385, 2130903386, 2130903456, 2130903473, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903775, 2130903776, 2130903777, 2130903778, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903787, 2130903788, 2130903792, 2130903800, 2130903937, 2130903938, 2130903986, 2130903994, 2130904000, 2130904021, 2130904400, 2130904402};
  public static final int[] IDS_S1 = new int[]{2130903711, 2130904154};
  public static final int[] IDS_T1 = new int[]{16842931, 2130903725, 2130903726, 2130903727, 2130903779, 2130903790, 2130903791};
  public static final int[] IDS_U1 = new int[]{2130903116, 2130903431, 2130903432, 2130903433, 2130903434, 2130903435, 2130903436, 2130903438, 2130903439, 2130903440, 2130903901};
  public static final int[] IDS_V1 = new int[]{2130903114, 2130903115, 2130903146, 2130903338, 2130903478, 2130903604, 2130904125, 2130904343};
  /**
   * IDS_W1 holds only 2130903495, at position 0. The same id is at position 1 in IDS_Z and IDS_X1,
   * at 3 in IDS_K_LC and at 12 in IDS_A_LC.
   */
  public static final int[] IDS_W1 = new int[]{2130903495};
  public static final int[] IDS_X1 = new int[]{2130903329, 2130903495, 2130903533, 2130903620, 2130904106, 2130904110};
  public static final int[] IDS_Y1 = new int[]{2130903150, 2130903151};
  public static final int[] IDS_B2 = new int[]{16842766, 2130903134, 2130903135, 2130903165, 2130903495, 2130903511, 2130903546, 2130903547, 2130903620, 2130903633, 2130903893, 2130904014, 2130904049, 2130904074, 2130904077, 2130904106, 2130904426};
  /**
   * IDS_R2's single id equals the first entry of IDS_Y1, so position 0 reads the same id from
   * both, while position 1 exists only in IDS_Y1.
   */
  public static final int[] IDS_R2 = new int[]{2130903150};
  public static final int[] IDS_T2 = new int[]{2130903700, 2130903806};
  /**
   * IDS_W2 holds seven consecutive ids, so position k holds 2130903591 + k; for example, position
   * 6 holds 2130903597.
   */
  public static final int[] IDS_W2 = new int[]{2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597};
  public static final int[] IDS_X2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903589, 2130903598, 2130903599, 2130903600, 2130904407};
  public static final int[] IDS_Y2 = new int[]{16843017, 16843264, 2130903602};
  /**
   * IDS_D2 is IDS_C2 without its middle entry, so position 1 reads 16842960 from IDS_C2 but
   * 16842961 from IDS_D2.
   */
  public static final int[] IDS_C2 = new int[]{16842755, 16842960, 16842961};
  public static final int[] IDS_D2 = new int[]{16842755, 16842961};
  public static final int[] IDS_E2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
  public static final int[] IDS_F2 = new int[]{16843173, 16844052};
  public static final int[] IDS_G2 = new int[]{2130903105, 2130903161, 2130903183, 2130903404, 2130903426, 2130903650, 2130903651, 2130903652, 2130903653, 2130903969, 2130904051, 2130904052, 2130904056, 2130904442};
  public static final int[] IDS_H2 = new int[]{2130903848, 2130903849, 2130903850, 2130903971, 2130903973, 2130903974, 2130903977};
  /**
   * IDS_I2 holds 19 ids and includes 16843552 and 16843553, which IDS_J2 and IDS_L2 leave out.
   * 16843554 is therefore at position 3 here but at 1 in those two arrays.
   */
  public static final int[] IDS_I2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903430, 2130903603, 2130903937, 2130903939, 2130904398, 2130904400, 2130904402};
  /**
   * IDS_J2 and IDS_L2 both hold 21 ids and agree on their first 16, then differ at the end.
   * Position 16 reads 2130904444 here but 2130904443 from IDS_L2.
   */
  public static final int[] IDS_J2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903430, 2130903603, 2130903937, 2130903939, 2130904400, 2130904402, 2130904444, 2130904445, 2130904446, 2130904447, 2130904448};
  public static final int[] IDS_K2 = new int[]{2130903430, 2130903473, 2130903603, 2130903709, 2130903939, 2130903986, 2130903988, 2130903989, 2130903990, 2130903991, 2130904116, 2130904400};
  public static final int[] IDS_L2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903430, 2130903603, 2130903937, 2130903939, 2130904400, 2130904402, 2130904443, 2130904444, 2130904445, 2130904446, 2130904447};
  public static final int[] IDS_M2 = new int[]{2130903603, 2130903939, 2130903940, 2130903941, 2130903959, 2130903961, 2130903962, 2130904404, 2130904405, 2130904406, 2130904436, 2130904437, 2130904438};
  public static final int[] IDS_N2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903147, 2130903148, 2130903149, 2130903269, 2130903385, 2130903386, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903787, 2130903788, 2130903792, 2130903800, 2130903892, 2130903897, 2130903903, 2130903907};
  public static final int[] IDS_O2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903462, 2130903467, 2130903898, 2130904105};
  public static final int[] IDS_P2 = new int[]{16842931, 16842996, 16842997, 16843137};
  public static final int[] IDS_Q2 = new int[]{2130903655, 2130903659};
  /**
   * IDS_T2_ALT has the same length as IDS_T2 but no ids in common with it. Positions 0 and 1 are
   * in range for both arrays, yet they read different ids in each.
   */
  public static final int[] IDS_T2_ALT = new int[]{16843436, 16843437};
  public static final int[] IDS_U2 = new int[]{2130903127, 2130903128, 2130903129, 2130903130};
  public static final int[] IDS_V2 = new int[]{2130903851, 2130903852, 2130903853, 2130903854, 2130903855, 2130903856};
  public static final int[] IDS_W2_ALT = new int[]{16843296, 2130904111, 2130904112};
  public static final int[] IDS_A3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903134, 2130903135, 2130903412, 2130903495, 2130903634, 2130903636, 2130903638, 2130903639, 2130903641, 2130903642, 2130904049, 2130904074, 2130904077, 2130904158, 2130904159};
  public static final int[] IDS_U3 = new int[]{2130903274, 2130904071, 2130904115};
  public static final int[] IDS_Y3 = new int[]{16843277, 2130903444, 2130903445, 2130903446, 2130903447, 2130903953, 2130904026, 2130904459, 2130904460, 2130904461};
  public static final int[] IDS_H3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903678, 2130903692, 2130903693, 2130903701, 2130903702, 2130903706};
  public static final int[] IDS_S3 = new int[]{16843237, 2130903203, 2130903276, 2130903278, 2130903279, 2130903280, 2130903281, 2130904049, 2130904074, 2130904077, 2130904151, 2130904158, 2130904159};
  /**
   * 2130904428 sits at position 2 in IDS_D4, at 1 in IDS_I4 (which drops IDS_D4's middle entry)
   * and at 0 in IDS_J6.
   */
  public static final int[] IDS_D4 = new int[]{2130903198, 2130903268, 2130904428};
  public static final int[] IDS_H4_LC = new int[]{2130903463, 2130903465, 2130903466, 2130903468, 2130903719};
  public static final int[] IDS_I4 = new int[]{2130903198, 2130904428};
  /**
   * The pair 2130904074 and 2130904077 recurs in several longer arrays, such as IDS_A3, IDS_S3 and
   * IDS_I5_ALT, each time at positions of that array's own.
   */
  public static final int[] IDS_L4_LC = new int[]{2130904074, 2130904077};
  public static final int[] IDS_O4 = new int[]{16843958, 16844159, 2130903805};
  /**
   * IDS_S4_LC differs from IDS_O4 only at position 0. Positions 1 and 2 read the same two ids from
   * either array.
   */
  public static final int[] IDS_S4_LC = new int[]{16842804, 16844159, 2130903805};
  public static final int[] IDS_W4 = new int[]{2130903317, 2130903710};
  public static final int[] IDS_X4_LC = new int[]{2130903825, 2130903827, 2130903947, 2130904167, 2130904363};
  /**
   * IDS_D4_ALT holds six ids. 16843156 is at position 2 here but at 4 in IDS_E4, and its last id,
   * 16843232, does not appear in IDS_E4.
   */
  public static final int[] IDS_D4_ALT = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
  public static final int[] IDS_E4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903071, 2130903091, 2130903093, 2130903104, 2130903389, 2130903641, 2130903642, 2130903957, 2130904101, 2130904384};
  public static final int[] IDS_F4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130904013, 2130904160};
  /**
   * IDS_G4 holds six consecutive ids, so position k holds 2130903908 + k, from 0 to 5.
   */
  public static final int[] IDS_G4 = new int[]{2130903908, 2130903909, 2130903910, 2130903911, 2130903912, 2130903913};
  public static final int[] IDS_H4 = new int[]{2130903107, 2130903108, 2130903473, 2130903936, 2130903938, 2130903986, 2130904019, 2130904020, 2130904021, 2130904400};
  public static final int[] IDS_I4_ALT = new int[]{2130903960, 2130903963};
  public static final int[] IDS_J4 = new int[]{2130903111, 2130903427, 2130903722, 2130903914, 2130903937, 2130904107};
  public static final int[] IDS_K4 = new int[]{2130903449, 2130903723};
  public static final int[] IDS_L4 = new int[]{2130904269, 2130904270, 2130904271};
  public static final int[] IDS_M4 = new int[]{16843093, 16843097, 16843173, 2130903847, 2130904074};
  public static final int[] IDS_S4 = new int[]{2130903134, 2130903495, 2130903675, 2130903676, 2130903683, 2130903684, 2130903688, 2130903689, 2130903691, 2130903704, 2130903705, 2130903706, 2130903717, 2130903899};
  public static final int[] IDS_H5 = new int[]{2130903611, 2130903686, 2130903900, 2130903971, 2130903977};
  /**
   * IDS_I5 holds 35 ids, so positions 0 to 34 are in range.
   */
  public static final int[] IDS_I5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130903168, 2130903465, 2130903466, 2130903484, 2130903495, 2130903611, 2130903676, 2130903680, 2130903682, 2130903683, 2130903684, 2130903685, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903703, 2130903706, 2130903707, 2130903899, 2130904074, 2130904077, 2130904161, 2130904162, 2130904163, 2130904164, 2130904385};
  public static final int[] IDS_J5 = new int[]{2130903314, 2130904267};
  public static final int[] IDS_K5 = new int[]{2130903117, 2130903470, 2130903471, 2130903472, 2130903803, 2130903888, 2130903896, 2130903942, 2130903951, 2130903965, 2130904050, 2130904133, 2130904134, 2130904135, 2130904136, 2130904137, 2130904386, 2130904387, 2130904388};
  public static final int[] IDS_L5 = new int[]{16843126, 16843465, 2130903968};
  public static final int[] IDS_M5 = new int[]{2130904148};
  public static final int[] IDS_N5 = new int[]{16842972, 16843551, 2130903767, 2130903937, 2130904440};
  /**
   * IDS_O5's single id is also position 1 of IDS_G1_LC.
   */
  public static final int[] IDS_O5 = new int[]{2130903879};
  public static final int[] IDS_Q5 = new int[]{2130903905, 2130904431};
  public static final int[] IDS_R5 = new int[]{2130903970, 2130903976};
  public static final int[] IDS_S5 = new int[]{16842948, 16842987, 16842993, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903724, 2130904048, 2130904124, 2130904140};
  public static final int[] IDS_T5 = new int[]{2130903665};
  public static final int[] IDS_U5 = new int[]{2130903157};
  public static final int[] IDS_W5 = new int[]{16842970, 16843039, 16843296, 16843364, 2130903319, 2130903381, 2130903452, 2130903606, 2130903644, 2130903721, 2130904022, 2130904023, 2130904062, 2130904063, 2130904165, 2130904174, 2130904441};
  public static final int[] IDS_X5 = new int[]{2130903407, 2130903408, 2130903409, 2130903410, 2130903411, 2130903413, 2130903414, 2130903415, 2130903416, 2130903417};
  public static final int[] IDS_I5_ALT = new int[]{2130903396, 2130903397, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402, 2130904074, 2130904077, 2130904158, 2130904159};
  public static final int[] IDS_S5_ALT = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903608, 2130903609, 2130903714, 2130903715, 2130904344, 2130904345, 2130904346, 2130904347, 2130904348, 2130904352, 2130904353, 2130904354, 2130904358, 2130904390, 2130904391, 2130904392, 2130904394};
  public static final int[] IDS_T5_ALT = new int[]{2130904121, 2130904122, 2130904123};
  public static final int[] IDS_U5_ALT = new int[]{16843039, 2130903092, 2130903109, 2130903131, 2130903134, 2130903135, 2130903495, 2130903889};
  public static final int[] IDS_D6 = new int[]{16842930, 16843126, 16843131, 16843362, 2130904008};
  public static final int[] IDS_E6 = new int[]{16842960, 2130903387};
  public static final int[] IDS_F6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
  public static final int[] IDS_G6 = new int[]{16843161};
  public static final int[] IDS_H6 = new int[]{2130903453};
  public static final int[] IDS_I6 = new int[]{16843044, 16843045, 16843074, 2130904108, 2130904132, 2130904235, 2130904236, 2130904238, 2130904349, 2130904350, 2130904351, 2130904389, 2130904396, 2130904397};
  public static final int[] IDS_J6 = new int[]{2130904428};
  public static final int[] IDS_K6 = new int[]{16842754, 16842994, 16843087};
  /**
   * IDS_L6 holds 26 ids, at positions 0 to 25. The first 22 run consecutively from 2130904239, and
   * then 2130904261 and 2130904263 are skipped, so position 22 holds 2130904262, not 2130904261.
   */
  public static final int[] IDS_L6 = new int[]{2130904239, 2130904240, 2130904241, 2130904242, 2130904243, 2130904244, 2130904245, 2130904246, 2130904247, 2130904248, 2130904249, 2130904250, 2130904251, 2130904252, 2130904253, 2130904254, 2130904255, 2130904256, 2130904257, 2130904258, 2130904259, 2130904260, 2130904262, 2130904264, 2130904265, 2130904266};
  /**
   * IDS_M6 holds 16 ids. Its last, 2130904329, is also the last of IDS_B, at position 15 here and
   * 21 there.
   */
  public static final int[] IDS_M6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903590, 2130903599, 2130904273, 2130904329};
  public static final int[] IDS_A7 = new int[]{2130904324};
  /**
   * IDS_C7 holds exactly 67 ids, so its last position is 66, the same value as the highest
   * position constant in the class, ID_P8_LC. A position of 67 would lie past its end.
   */
  public static final int[] IDS_C7 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181, 2130903182, 2130903418, 2130903419, 2130903420, 2130903421, 2130903422, 2130903423, 2130903503, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903519, 2130903520, 2130903524, 2130903613, 2130903614, 2130903615, 2130903616, 2130903625, 2130903626, 2130903627, 2130903628, 2130903981, 2130903982, 2130903983, 2130903984, 2130903985, 2130903996, 2130903997, 2130903998, 2130904010, 2130904011, 2130904012, 2130904074, 2130904077, 2130904143, 2130904144, 2130904145, 2130904146, 2130904147, 2130904171, 2130904172, 2130904173};
  public static final int[] IDS_Q8 = new int[]{16842804, 2130903509, 2130903510};
  /**
   * IDS_U8 contains the six consecutive ids 2130903390 to 2130903395 at positions 5 to 10, while
   * IDS_A_LC holds the same run at positions 3 to 8.
   */
  public static final int[] IDS_U8 = new int[]{16842927, 16843072, 2130903191, 2130903327, 2130903328, 2130903390, 2130903391, 2130903392, 2130903393, 2130903394, 2130903395, 2130903824, 2130903826, 2130903890, 2130903899, 2130903945, 2130903946, 2130904008, 2130904166, 2130904168, 2130904169, 2130904362, 2130904366, 2130904367, 2130904368, 2130904369, 2130904370, 2130904371, 2130904373, 2130904374};
  public static final int[] IDS_V8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903134};
  public static final int[] IDS_W8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130904398};
  public static final int[] IDS_X8 = new int[]{16842960, 2130903124, 2130903383, 2130903384, 2130903488, 2130903723, 2130903934, 2130903986, 2130904141, 2130904399, 2130904401};
  public static final int[] IDS_Y8 = new int[]{2130903387, 2130904043, 2130904044, 2130904045, 2130904046};
  public static final int[] IDS_Z8 = new int[]{16842752, 16842970, 2130903972, 2130903975, 2130904341};
  public static final int[] IDS_A8 = new int[]{16842964, 2130903134, 2130903135};
  /**
   * IDS_B8 holds only 16842948, at position 0. It heads IDS_O1, IDS_P1, IDS_R1 and IDS_N2, and
   * sits at position 1 in IDS_O2.
   */
  public static final int[] IDS_B8 = new int[]{16842948};
  /**
   * IDS_C8 holds three ids. Its first, 16842960, is also at position 1 of IDS_C2 and position 0 of
   * IDS_E6.
   */
  public static final int[] IDS_C8 = new int[]{16842960, 16842994, 16842995};
}
