/*
 * Keeps integer Android resource identifiers as public static final int fields. The class has no
 * methods and no mutable state, so callers just read the fields. The first block gives 375
 * lettered fields literal values. Read in the order lowercase bare, uppercase bare, lowercase 0,
 * uppercase 0 and so on up to lowercase 6, these values form one strictly ascending run from
 * 2131886080 to 2131887471, so no two of them are equal. The second block copies entries of the
 * app's generated R class, mostly strings and a few drawables, so those values follow that class
 * rather than being fixed here.
 */
package app.res;

/**
 * Android resource identifiers.
 */
public final class ResourceIdsPrimary {

  /**
   * Each lettered field has an integer-literal initializer, so it is a compile-time constant that
   * javac copies into every class that reads it; a changed value reaches those classes only after
   * they are recompiled. This group holds seven values from 2131886266 to 2131887310. In the bare
   * column and the 0 column, resourceIdA is one below resourceIdB.
   */
  public static final int resourceIdA = 2131886266;
  public static final int resourceIdA0 = 2131886416;
  public static final int resourceIdA1 = 2131886558;
  public static final int resourceIdA2 = 2131886781;
  public static final int resourceIdA3 = 2131886898;
  public static final int resourceIdA4 = 2131887134;
  public static final int resourceIdA5 = 2131887310;

  /**
   * Runs from 2131886267 to 2131887321. resourceIdB1 is 2131886560, two above resourceIdA1, so
   * neighbouring letters are not always consecutive within a column.
   */
  public static final int resourceIdB = 2131886267;
  public static final int resourceIdB0 = 2131886417;
  public static final int resourceIdB1 = 2131886560;
  public static final int resourceIdB2 = 2131886782;
  public static final int resourceIdB3 = 2131886899;
  public static final int resourceIdB4 = 2131887135;
  public static final int resourceIdB5 = 2131887321;

  /**
   * Runs from 2131886268 to 2131887327. resourceIdC ends the consecutive run 2131886266,
   * 2131886267, 2131886268 that opens the bare uppercase column, and the column then jumps by nine
   * to resourceIdD.
   */
  public static final int resourceIdC = 2131886268;
  public static final int resourceIdC0 = 2131886418;
  public static final int resourceIdC1 = 2131886564;
  public static final int resourceIdC2 = 2131886783;
  public static final int resourceIdC3 = 2131886901;
  public static final int resourceIdC4 = 2131887138;
  public static final int resourceIdC5 = 2131887327;

  /**
   * Runs from 2131886277 to 2131887328. resourceIdD5 is only one above resourceIdC5 (2131887327),
   * while resourceIdD is nine above resourceIdC, so the spacing differs from column to column.
   */
  public static final int resourceIdD = 2131886277;
  public static final int resourceIdD0 = 2131886419;
  public static final int resourceIdD1 = 2131886565;
  public static final int resourceIdD2 = 2131886785;
  public static final int resourceIdD3 = 2131886902;
  public static final int resourceIdD4 = 2131887139;
  public static final int resourceIdD5 = 2131887328;

  /**
   * Runs from 2131886279 to 2131887330. resourceIdE0 is 2131886422, three above resourceIdD0; this
   * is the first step wider than one in the uppercase 0 column.
   */
  public static final int resourceIdE = 2131886279;
  public static final int resourceIdE0 = 2131886422;
  public static final int resourceIdE1 = 2131886566;
  public static final int resourceIdE2 = 2131886787;
  public static final int resourceIdE3 = 2131886903;
  public static final int resourceIdE4 = 2131887140;
  public static final int resourceIdE5 = 2131887330;

  /**
   * Runs from 2131886281 to 2131887331. resourceIdF2, at 2131886790, is three above resourceIdE2
   * (2131886787).
   */
  public static final int resourceIdF = 2131886281;
  public static final int resourceIdF0 = 2131886423;
  public static final int resourceIdF1 = 2131886567;
  public static final int resourceIdF2 = 2131886790;
  public static final int resourceIdF3 = 2131886905;
  public static final int resourceIdF4 = 2131887142;
  public static final int resourceIdF5 = 2131887331;

  /**
   * Runs from 2131886287 to 2131887332. resourceIdG5 closes the run 2131887330, 2131887331,
   * 2131887332 that begins at resourceIdE5, and the column then jumps 13 to resourceIdH5.
   */
  public static final int resourceIdG = 2131886287;
  public static final int resourceIdG0 = 2131886424;
  public static final int resourceIdG1 = 2131886571;
  public static final int resourceIdG2 = 2131886793;
  public static final int resourceIdG3 = 2131886909;
  public static final int resourceIdG4 = 2131887147;
  public static final int resourceIdG5 = 2131887332;

  /**
   * Runs from 2131886291 to 2131887345. resourceIdH3 is 2131886914, five above resourceIdG3.
   * resourceIdH5 opens the consecutive run 2131887345 to 2131887347, which ends at resourceIdJ5.
   */
  public static final int resourceIdH = 2131886291;
  public static final int resourceIdH0 = 2131886426;
  public static final int resourceIdH1 = 2131886572;
  public static final int resourceIdH2 = 2131886797;
  public static final int resourceIdH3 = 2131886914;
  public static final int resourceIdH4 = 2131887150;
  public static final int resourceIdH5 = 2131887345;

  /**
   * Runs from 2131886296 to 2131887346. resourceIdI3 (2131886921) is seven above resourceIdH3, the
   * widest step in the uppercase 3 column.
   */
  public static final int resourceIdI = 2131886296;
  public static final int resourceIdI0 = 2131886427;
  public static final int resourceIdI1 = 2131886573;
  public static final int resourceIdI2 = 2131886798;
  public static final int resourceIdI3 = 2131886921;
  public static final int resourceIdI4 = 2131887151;
  public static final int resourceIdI5 = 2131887346;

  /**
   * Runs from 2131886321 to 2131887347. resourceIdJ is 25 above resourceIdI (2131886296), the
   * widest step in the bare uppercase column.
   */
  public static final int resourceIdJ = 2131886321;
  public static final int resourceIdJ0 = 2131886430;
  public static final int resourceIdJ1 = 2131886574;
  public static final int resourceIdJ2 = 2131886799;
  public static final int resourceIdJ3 = 2131886922;
  public static final int resourceIdJ4 = 2131887152;
  public static final int resourceIdJ5 = 2131887347;

  /**
   * Runs from 2131886324 to 2131887383. resourceIdK5 is 36 above resourceIdJ5 (2131887347), the
   * widest step in the uppercase 5 column.
   */
  public static final int resourceIdK = 2131886324;
  public static final int resourceIdK0 = 2131886432;
  public static final int resourceIdK1 = 2131886575;
  public static final int resourceIdK2 = 2131886800;
  public static final int resourceIdK3 = 2131886923;
  public static final int resourceIdK4 = 2131887154;
  public static final int resourceIdK5 = 2131887383;

  /**
   * Runs from 2131886336 to 2131887400. resourceIdL4 (2131887160) is six above resourceIdK4, and
   * resourceIdL5 is 17 above resourceIdK5.
   */
  public static final int resourceIdL = 2131886336;
  public static final int resourceIdL0 = 2131886433;
  public static final int resourceIdL1 = 2131886580;
  public static final int resourceIdL2 = 2131886802;
  public static final int resourceIdL3 = 2131886924;
  public static final int resourceIdL4 = 2131887160;
  public static final int resourceIdL5 = 2131887400;

  /**
   * Runs from 2131886337 to 2131887401. resourceIdM, resourceIdM3 and resourceIdM5 each sit
   * exactly one above the matching L field: 2131886336, 2131886924 and 2131887400.
   */
  public static final int resourceIdM = 2131886337;
  public static final int resourceIdM0 = 2131886436;
  public static final int resourceIdM1 = 2131886582;
  public static final int resourceIdM2 = 2131886803;
  public static final int resourceIdM3 = 2131886925;
  public static final int resourceIdM4 = 2131887162;
  public static final int resourceIdM5 = 2131887401;

  /**
   * Runs from 2131886338 to 2131887406. resourceIdN0, at 2131886442, is six above resourceIdM0;
   * this is the widest step so far in the uppercase 0 column.
   */
  public static final int resourceIdN = 2131886338;
  public static final int resourceIdN0 = 2131886442;
  public static final int resourceIdN1 = 2131886588;
  public static final int resourceIdN2 = 2131886804;
  public static final int resourceIdN3 = 2131886926;
  public static final int resourceIdN4 = 2131887163;
  public static final int resourceIdN5 = 2131887406;

  /**
   * Runs from 2131886341 to 2131887407. resourceIdO0 through resourceIdQ0 are consecutive, from
   * 2131886443 to 2131886445.
   */
  public static final int resourceIdO = 2131886341;
  public static final int resourceIdO0 = 2131886443;
  public static final int resourceIdO1 = 2131886592;
  public static final int resourceIdO2 = 2131886807;
  public static final int resourceIdO3 = 2131886927;
  public static final int resourceIdO4 = 2131887164;
  public static final int resourceIdO5 = 2131887407;

  /**
   * Runs from 2131886342 to 2131887410. resourceIdM4 through resourceIdP4 are consecutive, from
   * 2131887162 to 2131887165, and the column then steps 12 to resourceIdQ4.
   */
  public static final int resourceIdP = 2131886342;
  public static final int resourceIdP0 = 2131886444;
  public static final int resourceIdP1 = 2131886593;
  public static final int resourceIdP2 = 2131886808;
  public static final int resourceIdP3 = 2131886928;
  public static final int resourceIdP4 = 2131887165;
  public static final int resourceIdP5 = 2131887410;

  /**
   * Runs from 2131886351 to 2131887432. resourceIdQ5 is 22 above resourceIdP5 (2131887410).
   */
  public static final int resourceIdQ = 2131886351;
  public static final int resourceIdQ0 = 2131886445;
  public static final int resourceIdQ1 = 2131886594;
  public static final int resourceIdQ2 = 2131886809;
  public static final int resourceIdQ3 = 2131886929;
  public static final int resourceIdQ4 = 2131887177;
  public static final int resourceIdQ5 = 2131887432;

  /**
   * Runs from 2131886352 to 2131887433. resourceIdR0 (2131886458) is 13 above resourceIdQ0, the
   * widest step in the uppercase 0 column.
   */
  public static final int resourceIdR = 2131886352;
  public static final int resourceIdR0 = 2131886458;
  public static final int resourceIdR1 = 2131886600;
  public static final int resourceIdR2 = 2131886810;
  public static final int resourceIdR3 = 2131886930;
  public static final int resourceIdR4 = 2131887183;
  public static final int resourceIdR5 = 2131887433;

  /**
   * Runs from 2131886354 to 2131887435. resourceIdR1 through resourceIdU1 are consecutive, from
   * 2131886600 to 2131886603, and the column then jumps 18 to resourceIdV1.
   */
  public static final int resourceIdS = 2131886354;
  public static final int resourceIdS0 = 2131886467;
  public static final int resourceIdS1 = 2131886601;
  public static final int resourceIdS2 = 2131886811;
  public static final int resourceIdS3 = 2131886931;
  public static final int resourceIdS4 = 2131887186;
  public static final int resourceIdS5 = 2131887435;

  /**
   * Runs from 2131886355 to 2131887437. resourceIdT4 is 2131887192, six above resourceIdS4.
   */
  public static final int resourceIdT = 2131886355;
  public static final int resourceIdT0 = 2131886474;
  public static final int resourceIdT1 = 2131886602;
  public static final int resourceIdT2 = 2131886812;
  public static final int resourceIdT3 = 2131886932;
  public static final int resourceIdT4 = 2131887192;
  public static final int resourceIdT5 = 2131887437;

  /**
   * Runs from 2131886356 to 2131887451. resourceIdU2 (2131886816) is four above resourceIdT2,
   * which ties resourceIdH2 for the widest step in the uppercase 2 column.
   */
  public static final int resourceIdU = 2131886356;
  public static final int resourceIdU0 = 2131886475;
  public static final int resourceIdU1 = 2131886603;
  public static final int resourceIdU2 = 2131886816;
  public static final int resourceIdU3 = 2131886933;
  public static final int resourceIdU4 = 2131887196;
  public static final int resourceIdU5 = 2131887451;

  /**
   * Runs from 2131886372 to 2131887452. resourceIdV is 16 above resourceIdU. resourceIdU5 through
   * resourceIdZ5 are consecutive, from 2131887451 to 2131887456.
   */
  public static final int resourceIdV = 2131886372;
  public static final int resourceIdV0 = 2131886483;
  public static final int resourceIdV1 = 2131886621;
  public static final int resourceIdV2 = 2131886817;
  public static final int resourceIdV3 = 2131886934;
  public static final int resourceIdV4 = 2131887203;
  public static final int resourceIdV5 = 2131887452;

  /**
   * Runs from 2131886379 to 2131887453. resourceIdW3, at 2131886937, is three above resourceIdV3
   * and ends the 14-value consecutive run from resourceIdI3 to resourceIdV3 (2131886921 to
   * 2131886934).
   */
  public static final int resourceIdW = 2131886379;
  public static final int resourceIdW0 = 2131886491;
  public static final int resourceIdW1 = 2131886622;
  public static final int resourceIdW2 = 2131886818;
  public static final int resourceIdW3 = 2131886937;
  public static final int resourceIdW4 = 2131887207;
  public static final int resourceIdW5 = 2131887453;

  /**
   * Runs from 2131886385 to 2131887454. resourceIdX1 (2131886630) is eight above resourceIdW1.
   */
  public static final int resourceIdX = 2131886385;
  public static final int resourceIdX0 = 2131886492;
  public static final int resourceIdX1 = 2131886630;
  public static final int resourceIdX2 = 2131886819;
  public static final int resourceIdX3 = 2131886938;
  public static final int resourceIdX4 = 2131887213;
  public static final int resourceIdX5 = 2131887454;

  /**
   * Runs from 2131886386 to 2131887455. resourceIdY4 is 2131887215, two above resourceIdX4.
   */
  public static final int resourceIdY = 2131886386;
  public static final int resourceIdY0 = 2131886493;
  public static final int resourceIdY1 = 2131886632;
  public static final int resourceIdY2 = 2131886821;
  public static final int resourceIdY3 = 2131886939;
  public static final int resourceIdY4 = 2131887215;
  public static final int resourceIdY5 = 2131887455;

  /**
   * Closes every uppercase column. resourceIdZ, at 2131886387, is one below resourceIdLowerA0, and
   * resourceIdZ5, at 2131887456, is one below resourceIdLowerA6, so the uppercase and lowercase
   * blocks interleave by column instead of following one after the other.
   */
  public static final int resourceIdZ = 2131886387;
  public static final int resourceIdZ0 = 2131886496;
  public static final int resourceIdZ1 = 2131886633;
  public static final int resourceIdZ2 = 2131886822;
  public static final int resourceIdZ3 = 2131886940;
  public static final int resourceIdZ4 = 2131887221;
  public static final int resourceIdZ5 = 2131887456;

  /**
   * Holds the smallest lettered value, 2131886080. Groups resourceIdLowerA through
   * resourceIdLowerK have eight fields each, the last with suffix 6, and the suffix-6 values rise
   * above every uppercase value.
   */
  public static final int resourceIdLowerA = 2131886080;
  public static final int resourceIdLowerA0 = 2131886388;
  public static final int resourceIdLowerA1 = 2131886499;
  public static final int resourceIdLowerA2 = 2131886675;
  public static final int resourceIdLowerA3 = 2131886823;
  public static final int resourceIdLowerA4 = 2131886948;
  public static final int resourceIdLowerA5 = 2131887222;
  public static final int resourceIdLowerA6 = 2131887457;

  /**
   * Runs from 2131886081 to 2131887458. resourceIdLowerB0 is 2131886391, three above
   * resourceIdLowerA0. From here to resourceIdLowerZ0, the 0 column rises by exactly one per
   * letter and ends at 2131886415.
   */
  public static final int resourceIdLowerB = 2131886081;
  public static final int resourceIdLowerB0 = 2131886391;
  public static final int resourceIdLowerB1 = 2131886500;
  public static final int resourceIdLowerB2 = 2131886678;
  public static final int resourceIdLowerB3 = 2131886824;
  public static final int resourceIdLowerB4 = 2131886952;
  public static final int resourceIdLowerB5 = 2131887233;
  public static final int resourceIdLowerB6 = 2131887458;

  /**
   * Runs from 2131886118 to 2131887459. resourceIdLowerC is 37 above resourceIdLowerB. The
   * lowercase 2 column rises in steps of three, from resourceIdLowerA2 (2131886675) to
   * resourceIdLowerD2 (2131886684).
   */
  public static final int resourceIdLowerC = 2131886118;
  public static final int resourceIdLowerC0 = 2131886392;
  public static final int resourceIdLowerC1 = 2131886502;
  public static final int resourceIdLowerC2 = 2131886681;
  public static final int resourceIdLowerC3 = 2131886826;
  public static final int resourceIdLowerC4 = 2131886953;
  public static final int resourceIdLowerC5 = 2131887234;
  public static final int resourceIdLowerC6 = 2131887459;

  /**
   * Runs from 2131886119 to 2131887460. resourceIdLowerD6 ends the consecutive run
   * resourceIdLowerA6 to resourceIdLowerD6, from 2131887457 to 2131887460.
   */
  public static final int resourceIdLowerD = 2131886119;
  public static final int resourceIdLowerD0 = 2131886393;
  public static final int resourceIdLowerD1 = 2131886503;
  public static final int resourceIdLowerD2 = 2131886684;
  public static final int resourceIdLowerD3 = 2131886827;
  public static final int resourceIdLowerD4 = 2131886954;
  public static final int resourceIdLowerD5 = 2131887235;
  public static final int resourceIdLowerD6 = 2131887460;

  /**
   * Runs from 2131886124 to 2131887462. resourceIdLowerE6 is two above resourceIdLowerD6 and opens
   * a new consecutive run of suffix-6 values.
   */
  public static final int resourceIdLowerE = 2131886124;
  public static final int resourceIdLowerE0 = 2131886394;
  public static final int resourceIdLowerE1 = 2131886504;
  public static final int resourceIdLowerE2 = 2131886685;
  public static final int resourceIdLowerE3 = 2131886828;
  public static final int resourceIdLowerE4 = 2131886955;
  public static final int resourceIdLowerE5 = 2131887236;
  public static final int resourceIdLowerE6 = 2131887462;

  /**
   * Runs from 2131886145 to 2131887463. resourceIdLowerF4 (2131886964) is nine above
   * resourceIdLowerE4.
   */
  public static final int resourceIdLowerF = 2131886145;
  public static final int resourceIdLowerF0 = 2131886395;
  public static final int resourceIdLowerF1 = 2131886507;
  public static final int resourceIdLowerF2 = 2131886686;
  public static final int resourceIdLowerF3 = 2131886829;
  public static final int resourceIdLowerF4 = 2131886964;
  public static final int resourceIdLowerF5 = 2131887237;
  public static final int resourceIdLowerF6 = 2131887463;

  /**
   * Runs from 2131886146 to 2131887464. resourceIdLowerG5 (2131887275) is 38 above
   * resourceIdLowerF5, the widest step in the lowercase 5 column.
   */
  public static final int resourceIdLowerG = 2131886146;
  public static final int resourceIdLowerG0 = 2131886396;
  public static final int resourceIdLowerG1 = 2131886510;
  public static final int resourceIdLowerG2 = 2131886687;
  public static final int resourceIdLowerG3 = 2131886832;
  public static final int resourceIdLowerG4 = 2131886970;
  public static final int resourceIdLowerG5 = 2131887275;
  public static final int resourceIdLowerG6 = 2131887464;

  /**
   * Runs from 2131886147 to 2131887465. resourceIdLowerH4 is 2131886986, 16 above
   * resourceIdLowerG4.
   */
  public static final int resourceIdLowerH = 2131886147;
  public static final int resourceIdLowerH0 = 2131886397;
  public static final int resourceIdLowerH1 = 2131886511;
  public static final int resourceIdLowerH2 = 2131886689;
  public static final int resourceIdLowerH3 = 2131886833;
  public static final int resourceIdLowerH4 = 2131886986;
  public static final int resourceIdLowerH5 = 2131887276;
  public static final int resourceIdLowerH6 = 2131887465;

  /**
   * Runs from 2131886148 to 2131887466. resourceIdLowerI sits in the consecutive bare run from
   * resourceIdLowerF to resourceIdLowerJ, 2131886145 to 2131886149.
   */
  public static final int resourceIdLowerI = 2131886148;
  public static final int resourceIdLowerI0 = 2131886398;
  public static final int resourceIdLowerI1 = 2131886512;
  public static final int resourceIdLowerI2 = 2131886691;
  public static final int resourceIdLowerI3 = 2131886834;
  public static final int resourceIdLowerI4 = 2131886988;
  public static final int resourceIdLowerI5 = 2131887280;
  public static final int resourceIdLowerI6 = 2131887466;

  /**
   * Runs from 2131886149 to 2131887467. resourceIdLowerJ6 ends the consecutive run from
   * resourceIdLowerE6 to resourceIdLowerJ6, 2131887462 to 2131887467.
   */
  public static final int resourceIdLowerJ = 2131886149;
  public static final int resourceIdLowerJ0 = 2131886399;
  public static final int resourceIdLowerJ1 = 2131886513;
  public static final int resourceIdLowerJ2 = 2131886695;
  public static final int resourceIdLowerJ3 = 2131886835;
  public static final int resourceIdLowerJ4 = 2131886989;
  public static final int resourceIdLowerJ5 = 2131887281;
  public static final int resourceIdLowerJ6 = 2131887467;

  /**
   * Last group with a suffix-6 field. resourceIdLowerK6, at 2131887471, is the largest lettered
   * value and sits four above resourceIdLowerJ6. resourceIdLowerK2, at 2131886733, is 38 above
   * resourceIdLowerJ2.
   */
  public static final int resourceIdLowerK = 2131886153;
  public static final int resourceIdLowerK0 = 2131886400;
  public static final int resourceIdLowerK1 = 2131886514;
  public static final int resourceIdLowerK2 = 2131886733;
  public static final int resourceIdLowerK3 = 2131886836;
  public static final int resourceIdLowerK4 = 2131886993;
  public static final int resourceIdLowerK5 = 2131887285;
  public static final int resourceIdLowerK6 = 2131887471;

  /**
   * From resourceIdLowerL onward, groups stop at suffix 5 and have seven fields each. This group
   * runs from 2131886155 to 2131887286.
   */
  public static final int resourceIdLowerL = 2131886155;
  public static final int resourceIdLowerL0 = 2131886401;
  public static final int resourceIdLowerL1 = 2131886515;
  public static final int resourceIdLowerL2 = 2131886737;
  public static final int resourceIdLowerL3 = 2131886837;
  public static final int resourceIdLowerL4 = 2131886995;
  public static final int resourceIdLowerL5 = 2131887286;

  /**
   * Runs from 2131886157 to 2131887288. resourceIdLowerM3 (2131886838) lies inside the 13-value
   * consecutive run from resourceIdLowerG3 to resourceIdLowerS3, 2131886832 to 2131886844.
   */
  public static final int resourceIdLowerM = 2131886157;
  public static final int resourceIdLowerM0 = 2131886402;
  public static final int resourceIdLowerM1 = 2131886516;
  public static final int resourceIdLowerM2 = 2131886738;
  public static final int resourceIdLowerM3 = 2131886838;
  public static final int resourceIdLowerM4 = 2131886996;
  public static final int resourceIdLowerM5 = 2131887288;

  /**
   * Runs from 2131886158 to 2131887290. resourceIdLowerN2 (2131886748) is ten above
   * resourceIdLowerM2.
   */
  public static final int resourceIdLowerN = 2131886158;
  public static final int resourceIdLowerN0 = 2131886403;
  public static final int resourceIdLowerN1 = 2131886517;
  public static final int resourceIdLowerN2 = 2131886748;
  public static final int resourceIdLowerN3 = 2131886839;
  public static final int resourceIdLowerN4 = 2131886997;
  public static final int resourceIdLowerN5 = 2131887290;

  /**
   * Runs from 2131886166 to 2131887291. resourceIdLowerO1 is 2131886520, three above
   * resourceIdLowerN1.
   */
  public static final int resourceIdLowerO = 2131886166;
  public static final int resourceIdLowerO0 = 2131886404;
  public static final int resourceIdLowerO1 = 2131886520;
  public static final int resourceIdLowerO2 = 2131886749;
  public static final int resourceIdLowerO3 = 2131886840;
  public static final int resourceIdLowerO4 = 2131886998;
  public static final int resourceIdLowerO5 = 2131887291;

  /**
   * Runs from 2131886170 to 2131887292. resourceIdLowerP4 (2131886999) is the last lowercase 4
   * value below 2131887000, and resourceIdLowerQ4 continues at 2131887002.
   */
  public static final int resourceIdLowerP = 2131886170;
  public static final int resourceIdLowerP0 = 2131886405;
  public static final int resourceIdLowerP1 = 2131886523;
  public static final int resourceIdLowerP2 = 2131886764;
  public static final int resourceIdLowerP3 = 2131886841;
  public static final int resourceIdLowerP4 = 2131886999;
  public static final int resourceIdLowerP5 = 2131887292;

  /**
   * Runs from 2131886187 to 2131887293. resourceIdLowerQ2 (2131886765) is one above
   * resourceIdLowerP2, which itself came after a step of 15 from resourceIdLowerO2.
   */
  public static final int resourceIdLowerQ = 2131886187;
  public static final int resourceIdLowerQ0 = 2131886406;
  public static final int resourceIdLowerQ1 = 2131886525;
  public static final int resourceIdLowerQ2 = 2131886765;
  public static final int resourceIdLowerQ3 = 2131886842;
  public static final int resourceIdLowerQ4 = 2131887002;
  public static final int resourceIdLowerQ5 = 2131887293;

  /**
   * Runs from 2131886229 to 2131887294. resourceIdLowerR is 42 above resourceIdLowerQ, the widest
   * step in the bare lowercase column.
   */
  public static final int resourceIdLowerR = 2131886229;
  public static final int resourceIdLowerR0 = 2131886407;
  public static final int resourceIdLowerR1 = 2131886526;
  public static final int resourceIdLowerR2 = 2131886770;
  public static final int resourceIdLowerR3 = 2131886843;
  public static final int resourceIdLowerR4 = 2131887005;
  public static final int resourceIdLowerR5 = 2131887294;

  /**
   * Runs from 2131886231 to 2131887295. resourceIdLowerS5 ends the consecutive run from
   * resourceIdLowerN5 to resourceIdLowerS5, 2131887290 to 2131887295.
   */
  public static final int resourceIdLowerS = 2131886231;
  public static final int resourceIdLowerS0 = 2131886408;
  public static final int resourceIdLowerS1 = 2131886528;
  public static final int resourceIdLowerS2 = 2131886771;
  public static final int resourceIdLowerS3 = 2131886844;
  public static final int resourceIdLowerS4 = 2131887009;
  public static final int resourceIdLowerS5 = 2131887295;

  /**
   * Runs from 2131886241 to 2131887299. resourceIdLowerT3 (2131886847) is three above
   * resourceIdLowerS3 and ends the run of single steps in the lowercase 3 column.
   */
  public static final int resourceIdLowerT = 2131886241;
  public static final int resourceIdLowerT0 = 2131886409;
  public static final int resourceIdLowerT1 = 2131886530;
  public static final int resourceIdLowerT2 = 2131886772;
  public static final int resourceIdLowerT3 = 2131886847;
  public static final int resourceIdLowerT4 = 2131887010;
  public static final int resourceIdLowerT5 = 2131887299;

  /**
   * Runs from 2131886245 to 2131887300. resourceIdLowerU1 (2131886544) is 14 above
   * resourceIdLowerT1, the widest step in the lowercase 1 column.
   */
  public static final int resourceIdLowerU = 2131886245;
  public static final int resourceIdLowerU0 = 2131886410;
  public static final int resourceIdLowerU1 = 2131886544;
  public static final int resourceIdLowerU2 = 2131886773;
  public static final int resourceIdLowerU3 = 2131886858;
  public static final int resourceIdLowerU4 = 2131887016;
  public static final int resourceIdLowerU5 = 2131887300;

  /**
   * Runs from 2131886246 to 2131887301. resourceIdLowerV3 is 2131886863, five above
   * resourceIdLowerU3.
   */
  public static final int resourceIdLowerV = 2131886246;
  public static final int resourceIdLowerV0 = 2131886411;
  public static final int resourceIdLowerV1 = 2131886545;
  public static final int resourceIdLowerV2 = 2131886775;
  public static final int resourceIdLowerV3 = 2131886863;
  public static final int resourceIdLowerV4 = 2131887017;
  public static final int resourceIdLowerV5 = 2131887301;

  /**
   * Runs from 2131886247 to 2131887302. resourceIdLowerW4 (2131887121) is 104 above
   * resourceIdLowerV4, the widest step within any single column of the lettered block.
   */
  public static final int resourceIdLowerW = 2131886247;
  public static final int resourceIdLowerW0 = 2131886412;
  public static final int resourceIdLowerW1 = 2131886546;
  public static final int resourceIdLowerW2 = 2131886776;
  public static final int resourceIdLowerW3 = 2131886864;
  public static final int resourceIdLowerW4 = 2131887121;
  public static final int resourceIdLowerW5 = 2131887302;

  /**
   * Runs from 2131886250 to 2131887303. resourceIdLowerX3 (2131886875) is eleven above
   * resourceIdLowerW3.
   */
  public static final int resourceIdLowerX = 2131886250;
  public static final int resourceIdLowerX0 = 2131886413;
  public static final int resourceIdLowerX1 = 2131886552;
  public static final int resourceIdLowerX2 = 2131886778;
  public static final int resourceIdLowerX3 = 2131886875;
  public static final int resourceIdLowerX4 = 2131887128;
  public static final int resourceIdLowerX5 = 2131887303;

  /**
   * Runs from 2131886255 to 2131887306. resourceIdLowerX4, resourceIdLowerY4 and resourceIdLowerZ4
   * are consecutive, from 2131887128 to 2131887130.
   */
  public static final int resourceIdLowerY = 2131886255;
  public static final int resourceIdLowerY0 = 2131886414;
  public static final int resourceIdLowerY1 = 2131886553;
  public static final int resourceIdLowerY2 = 2131886779;
  public static final int resourceIdLowerY3 = 2131886880;
  public static final int resourceIdLowerY4 = 2131887129;
  public static final int resourceIdLowerY5 = 2131887306;

  /**
   * Closes the lowercase columns up to suffix 5. resourceIdLowerZ2, at 2131886780, is one below
   * resourceIdA2, and resourceIdLowerZ5, at 2131887308, is two below resourceIdA5.
   */
  public static final int resourceIdLowerZ = 2131886263;
  public static final int resourceIdLowerZ0 = 2131886415;
  public static final int resourceIdLowerZ1 = 2131886556;
  public static final int resourceIdLowerZ2 = 2131886780;
  public static final int resourceIdLowerZ3 = 2131886895;
  public static final int resourceIdLowerZ4 = 2131887130;
  public static final int resourceIdLowerZ5 = 2131887308;

  /**
   * From here on, each field copies an entry of the app's generated R class instead of holding a
   * literal, so its value follows that class. Such a field is a compile-time constant only if the
   * R field it reads is one; otherwise it is read when this class is initialized.
   */
  public static final int actualFareKey = com.gartara.driver.R.string.actualFareKey;
  public static final int actualFareLabel = com.gartara.driver.R.string.actualFareLabel;
  public static final int actualTotalKey = com.gartara.driver.R.string.actualTotalKey;
  public static final int actualTotalLabel = com.gartara.driver.R.string.actualTotalLabel;
  public static final int agent_withdraw = com.gartara.driver.R.string.agent_withdraw;
  public static final int airtime = com.gartara.driver.R.string.airtime;
  public static final int alertPositiveButton = com.gartara.driver.R.string.alertPositiveButton;
  public static final int alertTitle = com.gartara.driver.R.string.alertTitle;
  public static final int arrivedButtonText = com.gartara.driver.R.string.arrivedButtonText;
  public static final int battery_optimization_button = com.gartara.driver.R.string.battery_optimization_button;
  public static final int battery_optimization_negative_button = com.gartara.driver.R.string.battery_optimization_negative_button;
  public static final int battery_optimization_title = com.gartara.driver.R.string.battery_optimization_title;
  public static final int bikeLoans = com.gartara.driver.R.string.bikeLoans;
  public static final int bodaTitle = com.gartara.driver.R.string.bodaTitle;
  public static final int buyData = com.gartara.driver.R.string.buyData;
  /**
   * c0 copies R.string.message_detail_title, so code that reads c0 gets that string's ID even
   * though the field name does not hint at it.
   */
  public static final int c0 = com.gartara.driver.R.string.message_detail_title;
  public static final int callChipMessage = com.gartara.driver.R.string.callChipMessage;
  public static final int callConfirmMessage = com.gartara.driver.R.string.callConfirmMessage;
  public static final int callSubtitle = com.gartara.driver.R.string.callSubtitle;
  public static final int callTitle = com.gartara.driver.R.string.callTitle;
  public static final int call_permission_denied = com.gartara.driver.R.string.call_permission_denied;
  public static final int call_permission_message = com.gartara.driver.R.string.call_permission_message;
  public static final int call_permission_title = com.gartara.driver.R.string.call_permission_title;
  public static final int cancel_ride_message = com.gartara.driver.R.string.cancel_ride_message;
  public static final int cancel_ride_negative = com.gartara.driver.R.string.cancel_ride_negative;
  public static final int cancel_ride_positive = com.gartara.driver.R.string.cancel_ride_positive;
  public static final int cancel_ride_title = com.gartara.driver.R.string.cancel_ride_title;
  public static final int carTitle = com.gartara.driver.R.string.carTitle;
  public static final int cardPaymentMethod = com.gartara.driver.R.string.cardPaymentMethod;
  public static final int cashToGartaRa = com.gartara.driver.R.string.cashToGartaRa;
  public static final int cashToPayFormat = com.gartara.driver.R.string.cashToPayFormat;
  public static final int change_pin_label = com.gartara.driver.R.string.change_pin_label;
  public static final int chatChannelName = com.gartara.driver.R.string.chatChannelName;
  public static final int chatChipMessage = com.gartara.driver.R.string.chatChipMessage;
  public static final int checkVersionDefaultSubtitle = com.gartara.driver.R.string.checkVersionDefaultSubtitle;
  public static final int checkVersionDefaultText = com.gartara.driver.R.string.checkVersionDefaultText;
  public static final int communications_title = com.gartara.driver.R.string.communications_title;
  public static final int confirmDialogPositiveButton = com.gartara.driver.R.string.confirmDialogPositiveButton;
  /**
   * Copies R.drawable.confirm_icon, not a string. Drawable IDs and string IDs are both plain int,
   * so the compiler does not stop this value being passed where a string ID is expected.
   */
  public static final int confirmIcon = com.gartara.driver.R.drawable.confirm_icon;
  public static final int confirmMessage = com.gartara.driver.R.string.confirmMessage;
  public static final int confirmNegativeButton = com.gartara.driver.R.string.confirmNegativeButton;
  public static final int confirmPositiveButton = com.gartara.driver.R.string.confirmPositiveButton;
  public static final int confirmTitle = com.gartara.driver.R.string.confirmTitle;
  public static final int countFormat = com.gartara.driver.R.string.countFormat;
  public static final int counterFormat = com.gartara.driver.R.string.counterFormat;
  public static final int currencyAmountFormat = com.gartara.driver.R.string.currencyAmountFormat;
  public static final int currencyLabel = com.gartara.driver.R.string.currencyLabel;
  public static final int customNegativeButton = com.gartara.driver.R.string.customNegativeButton;
  public static final int customPositiveButton = com.gartara.driver.R.string.customPositiveButton;
  public static final int customTitle = com.gartara.driver.R.string.customTitle;
  public static final int deactivated_message = com.gartara.driver.R.string.deactivated_message;
  public static final int debtMessage = com.gartara.driver.R.string.debtMessage;
  public static final int debtTitle = com.gartara.driver.R.string.debtTitle;
  public static final int defaultErrorMessage = com.gartara.driver.R.string.defaultErrorMessage;
  public static final int defaultSnackbarMessage = com.gartara.driver.R.string.defaultSnackbarMessage;
  public static final int defaultTitle = com.gartara.driver.R.string.defaultTitle;
  public static final int defaultToolbarTitle = com.gartara.driver.R.string.defaultToolbarTitle;
  public static final int deliveryFeeKey = com.gartara.driver.R.string.deliveryFeeKey;
  public static final int dialogNegativeButton = com.gartara.driver.R.string.dialogNegativeButton;
  public static final int discountKey = com.gartara.driver.R.string.discountKey;
  public static final int discountLabel = com.gartara.driver.R.string.discountLabel;
  public static final int distance_away = com.gartara.driver.R.string.distance_away;
  public static final int dorraLioDone = com.gartara.driver.R.string.dorraLioDone;
  public static final int dorraLioHeader = com.gartara.driver.R.string.dorraLioHeader;
  public static final int dorraLioMessage = com.gartara.driver.R.string.dorraLioMessage;
  public static final int dropOffDateFormat = com.gartara.driver.R.string.dropOffDateFormat;
  public static final int dropOffDelivered = com.gartara.driver.R.string.dropOffDelivered;
  public static final int dropOffDetailsFormat = com.gartara.driver.R.string.dropOffDetailsFormat;
  public static final int dropOffFailed = com.gartara.driver.R.string.dropOffFailed;
  public static final int dropOffTitle = com.gartara.driver.R.string.dropOffTitle;
  public static final int dropOffUndelivered = com.gartara.driver.R.string.dropOffUndelivered;
  public static final int emailSubtitle = com.gartara.driver.R.string.emailSubtitle;
  public static final int emailTitle = com.gartara.driver.R.string.emailTitle;
  public static final int email_android_version = com.gartara.driver.R.string.email_android_version;
  public static final int email_app_version = com.gartara.driver.R.string.email_app_version;
  public static final int email_city = com.gartara.driver.R.string.email_city;
  public static final int email_phone_number = com.gartara.driver.R.string.email_phone_number;
  public static final int errorMessage = com.gartara.driver.R.string.errorMessage;
  public static final int errorTitle = com.gartara.driver.R.string.errorTitle;
  public static final int error_generic = com.gartara.driver.R.string.error_generic;
  public static final int error_invalid_phone_number = com.gartara.driver.R.string.error_invalid_phone_number;
  public static final int error_no_internet = com.gartara.driver.R.string.error_no_internet;
  public static final int error_timeout = com.gartara.driver.R.string.error_timeout;
  public static final int extrasLabel = com.gartara.driver.R.string.extrasLabel;
  public static final int failureMessage = com.gartara.driver.R.string.failureMessage;
  public static final int feeFormat = com.gartara.driver.R.string.feeFormat;
  public static final int feeHint = com.gartara.driver.R.string.feeHint;
  public static final int finishMessage = com.gartara.driver.R.string.finishMessage;
  public static final int flexipayProcessing = com.gartara.driver.R.string.flexipayProcessing;
  public static final int foodDropOffLabel = com.gartara.driver.R.string.foodDropOffLabel;
  public static final int foodFeatureName = com.gartara.driver.R.string.foodFeatureName;
  public static final int foodLabel = com.gartara.driver.R.string.foodLabel;
  public static final int foodPickUpLabel = com.gartara.driver.R.string.foodPickUpLabel;
  public static final int foodTotalKey = com.gartara.driver.R.string.foodTotalKey;
  public static final int forgot_pin_call_permission_denied = com.gartara.driver.R.string.forgot_pin_call_permission_denied;
  /**
   * genericError, genericErrorRes and error_generic each point at a different string entry, so the
   * field chosen decides which text is shown.
   */
  public static final int genericError = com.gartara.driver.R.string.genericError;
  public static final int genericErrorRes = com.gartara.driver.R.string.genericErrorRes;
  public static final int googleMapsUriFormat = com.gartara.driver.R.string.googleMapsUriFormat;
  public static final int grandTotalKey = com.gartara.driver.R.string.grandTotalKey;
  public static final int help_title = com.gartara.driver.R.string.help_title;
  /**
   * ic_error and ic_exclamation_outlined_round are drawable entries whose field names match their
   * resource names exactly.
   */
  public static final int ic_error = com.gartara.driver.R.drawable.ic_error;
  public static final int ic_exclamation_outlined_round = com.gartara.driver.R.drawable.ic_exclamation_outlined_round;
  /**
   * infoIcon copies R.drawable.info_icon; the camel-case field name maps to the snake-case
   * resource name.
   */
  public static final int infoIcon = com.gartara.driver.R.drawable.info_icon;
  public static final int infoMessage = com.gartara.driver.R.string.infoMessage;
  public static final int infoTitle = com.gartara.driver.R.string.infoTitle;
  public static final int invalid_vehicle_type_message = com.gartara.driver.R.string.invalid_vehicle_type_message;
  public static final int loan_title = com.gartara.driver.R.string.loan_title;
  public static final int location_permission_denied = com.gartara.driver.R.string.location_permission_denied;
  /**
   * logoutMessage and logout_message copy two separate string resources and are not
   * interchangeable.
   */
  public static final int logoutMessage = com.gartara.driver.R.string.logoutMessage;
  public static final int logout_message = com.gartara.driver.R.string.logout_message;
  public static final int mainDishLabel = com.gartara.driver.R.string.mainDishLabel;
  public static final int managePinExisting = com.gartara.driver.R.string.managePinExisting;
  public static final int managePinNew = com.gartara.driver.R.string.managePinNew;
  public static final int mapsGoUriFormat = com.gartara.driver.R.string.mapsGoUriFormat;
  public static final int messageHint = com.gartara.driver.R.string.messageHint;
  public static final int messageNegative = com.gartara.driver.R.string.messageNegative;
  public static final int messagePositive = com.gartara.driver.R.string.messagePositive;
  public static final int mission_cancelled = com.gartara.driver.R.string.mission_cancelled;
  public static final int mobile_money_withdraw = com.gartara.driver.R.string.mobile_money_withdraw;
  public static final int mpesa_withdraw = com.gartara.driver.R.string.mpesa_withdraw;
  public static final int mtnProcessing = com.gartara.driver.R.string.mtnProcessing;
  public static final int myCars = com.gartara.driver.R.string.myCars;
  public static final int noInternetError = com.gartara.driver.R.string.noInternetError;
  /**
   * Another drawable, R.drawable.no_maps_app_icon, that sits by name next to the string entries
   * noMapsAppMessage and noMapsAppTitle.
   */
  public static final int noMapsAppIcon = com.gartara.driver.R.drawable.no_maps_app_icon;
  public static final int noMapsAppMessage = com.gartara.driver.R.string.noMapsAppMessage;
  public static final int noMapsAppTitle = com.gartara.driver.R.string.noMapsAppTitle;
  public static final int no_rating = com.gartara.driver.R.string.no_rating;
  public static final int noticeTitle = com.gartara.driver.R.string.noticeTitle;
  public static final int oops = com.gartara.driver.R.string.oops;
  public static final int ordersTabTitle = com.gartara.driver.R.string.ordersTabTitle;
  public static final int orders_history = com.gartara.driver.R.string.orders_history;
  public static final int packagingFeeKey = com.gartara.driver.R.string.packagingFeeKey;
  public static final int paidViaDefault = com.gartara.driver.R.string.paidViaDefault;
  public static final int paidViaFlexipay = com.gartara.driver.R.string.paidViaFlexipay;
  public static final int paidViaMtn = com.gartara.driver.R.string.paidViaMtn;
  public static final int paidViaSafaricom = com.gartara.driver.R.string.paidViaSafaricom;
  public static final int payBills = com.gartara.driver.R.string.payBills;
  public static final int paymentKey = com.gartara.driver.R.string.paymentKey;
  public static final int paymentLabel = com.gartara.driver.R.string.paymentLabel;
  public static final int paymentPendingTitle = com.gartara.driver.R.string.paymentPendingTitle;
  public static final int permissionRationaleMessage = com.gartara.driver.R.string.permissionRationaleMessage;
  public static final int permissionRationaleTitle = com.gartara.driver.R.string.permissionRationaleTitle;
  /**
   * permissionSettingsMessage and permissionSettingsTitle are separate from
   * permission_settings_message and permission_settings_title a few entries below; each name reads
   * its own string resource.
   */
  public static final int permissionSettingsMessage = com.gartara.driver.R.string.permissionSettingsMessage;
  public static final int permissionSettingsTitle = com.gartara.driver.R.string.permissionSettingsTitle;
  public static final int permission_retry_action = com.gartara.driver.R.string.permission_retry_action;
  public static final int permission_settings_message = com.gartara.driver.R.string.permission_settings_message;
  public static final int permission_settings_title = com.gartara.driver.R.string.permission_settings_title;
  public static final int pickUpDateFormat = com.gartara.driver.R.string.pickUpDateFormat;
  public static final int pickUpDetailsFormat = com.gartara.driver.R.string.pickUpDetailsFormat;
  public static final int pickUpLabel = com.gartara.driver.R.string.pickUpLabel;
  public static final int pickUpNoteFormat = com.gartara.driver.R.string.pickUpNoteFormat;
  public static final int pickUpTitleDefault = com.gartara.driver.R.string.pickUpTitleDefault;
  public static final int pickUpTitleWithNotes = com.gartara.driver.R.string.pickUpTitleWithNotes;
  public static final int pickedUpButtonText = com.gartara.driver.R.string.pickedUpButtonText;
  public static final int pickupFormat = com.gartara.driver.R.string.pickupFormat;
  public static final int pins_do_not_match = com.gartara.driver.R.string.pins_do_not_match;
  public static final int playServicesErrorAction = com.gartara.driver.R.string.playServicesErrorAction;
  public static final int playServicesErrorMessage = com.gartara.driver.R.string.playServicesErrorMessage;
  public static final int playServicesErrorTitle = com.gartara.driver.R.string.playServicesErrorTitle;
  public static final int please_contact_support_message = com.gartara.driver.R.string.please_contact_support_message;
  public static final int pointsNegative = com.gartara.driver.R.string.pointsNegative;
  public static final int pointsPositive = com.gartara.driver.R.string.pointsPositive;
  public static final int prefixed_value = com.gartara.driver.R.string.prefixed_value;
  public static final int progressFormat = com.gartara.driver.R.string.progressFormat;
  public static final int promptPositiveButton = com.gartara.driver.R.string.promptPositiveButton;
  public static final int promptTitle = com.gartara.driver.R.string.promptTitle;
  public static final int quantityFormat = com.gartara.driver.R.string.quantityFormat;
  public static final int quickReplyOne = com.gartara.driver.R.string.quickReplyOne;
  public static final int quickReplyThree = com.gartara.driver.R.string.quickReplyThree;
  public static final int quickReplyTwo = com.gartara.driver.R.string.quickReplyTwo;
  /**
   * retry and retryLabel copy two different string resources.
   */
  public static final int retry = com.gartara.driver.R.string.retry;
  public static final int retryLabel = com.gartara.driver.R.string.retryLabel;
  public static final int rideDropOffLabel = com.gartara.driver.R.string.rideDropOffLabel;
  public static final int rideFeatureName = com.gartara.driver.R.string.rideFeatureName;
  public static final int rideInProgress = com.gartara.driver.R.string.rideInProgress;
  public static final int rideLabel = com.gartara.driver.R.string.rideLabel;
  /**
   * The rideState and rideStatus fields read separate entries; rideStateTerminated and
   * rideStatusTerminated point at two different strings.
   */
  public static final int rideStateCancelled = com.gartara.driver.R.string.rideStateCancelled;
  public static final int rideStateCompleted = com.gartara.driver.R.string.rideStateCompleted;
  public static final int rideStateMissed = com.gartara.driver.R.string.rideStateMissed;
  public static final int rideStateRejected = com.gartara.driver.R.string.rideStateRejected;
  public static final int rideStateTerminated = com.gartara.driver.R.string.rideStateTerminated;
  public static final int rideStatusAccepted = com.gartara.driver.R.string.rideStatusAccepted;
  public static final int rideStatusArrived = com.gartara.driver.R.string.rideStatusArrived;
  public static final int rideStatusTerminated = com.gartara.driver.R.string.rideStatusTerminated;
  public static final int ride_error_message = com.gartara.driver.R.string.ride_error_message;
  public static final int ride_error_negative = com.gartara.driver.R.string.ride_error_negative;
  public static final int ride_error_positive = com.gartara.driver.R.string.ride_error_positive;
  public static final int ride_error_title = com.gartara.driver.R.string.ride_error_title;
  public static final int safaricomProcessing = com.gartara.driver.R.string.safaricomProcessing;
  public static final int selectColorTitle = com.gartara.driver.R.string.selectColorTitle;
  public static final int selectMakeTitle = com.gartara.driver.R.string.selectMakeTitle;
  public static final int selectModelTitle = com.gartara.driver.R.string.selectModelTitle;
  public static final int selectedCarTitle = com.gartara.driver.R.string.selectedCarTitle;
  public static final int sendDropOffLabel = com.gartara.driver.R.string.sendDropOffLabel;
  public static final int sendFeatureName = com.gartara.driver.R.string.sendFeatureName;
  public static final int sendLabel = com.gartara.driver.R.string.sendLabel;
  public static final int send_email_chooser_title = com.gartara.driver.R.string.send_email_chooser_title;
  public static final int sendingHint = com.gartara.driver.R.string.sendingHint;
  public static final int simpleDialogPositiveButton = com.gartara.driver.R.string.simpleDialogPositiveButton;
  public static final int subtitleFallback = com.gartara.driver.R.string.subtitleFallback;
  /**
   * subtitleFormat copies R.string.drop_off_subtitle_format, whose name differs from the field
   * name, unlike the other Format fields here, which copy resources of the same name.
   */
  public static final int subtitleFormat = com.gartara.driver.R.string.drop_off_subtitle_format;
  public static final int subtotalKey = com.gartara.driver.R.string.subtotalKey;
  public static final int supportChipMessage = com.gartara.driver.R.string.supportChipMessage;
  public static final int support_email_subject = com.gartara.driver.R.string.support_email_subject;
  public static final int suspended_message = com.gartara.driver.R.string.suspended_message;
  public static final int tabTitleFirst = com.gartara.driver.R.string.tabTitleFirst;
  public static final int tabTitleSecond = com.gartara.driver.R.string.tabTitleSecond;
  public static final int taxFormat = com.gartara.driver.R.string.taxFormat;
  public static final int taxHint = com.gartara.driver.R.string.taxHint;
  public static final int this_feature_is_disabled = com.gartara.driver.R.string.this_feature_is_disabled;
  public static final int tipKey = com.gartara.driver.R.string.tipKey;
  public static final int titleFormat = com.gartara.driver.R.string.titleFormat;
  public static final int toastMessage = com.gartara.driver.R.string.toastMessage;
  public static final int today = com.gartara.driver.R.string.today;
  public static final int tomorrow = com.gartara.driver.R.string.tomorrow;
  public static final int totalDueFormat = com.gartara.driver.R.string.totalDueFormat;
  public static final int totalLabel = com.gartara.driver.R.string.totalLabel;
  public static final int tripRequestsTabTitle = com.gartara.driver.R.string.tripRequestsTabTitle;
  public static final int tripTableTitle = com.gartara.driver.R.string.tripTableTitle;
  public static final int try_again_later = com.gartara.driver.R.string.try_again_later;
  public static final int uh_oh = com.gartara.driver.R.string.uh_oh;
  public static final int unknownErrorMessage = com.gartara.driver.R.string.unknownErrorMessage;
  public static final int upcoming_ride_unavailable = com.gartara.driver.R.string.upcoming_ride_unavailable;
  public static final int valueFormat = com.gartara.driver.R.string.valueFormat;
  public static final int vehicleDescription = com.gartara.driver.R.string.vehicleDescription;
  public static final int vehicle_type_bike = com.gartara.driver.R.string.vehicle_type_bike;
  public static final int vehicle_type_car = com.gartara.driver.R.string.vehicle_type_car;
  public static final int waitingTimeKey = com.gartara.driver.R.string.waitingTimeKey;
  public static final int waitingTimeLabel = com.gartara.driver.R.string.waitingTimeLabel;
  public static final int walletInterest = com.gartara.driver.R.string.walletInterest;
  public static final int walletTitle = com.gartara.driver.R.string.walletTitle;
  public static final int warningNegativeButton = com.gartara.driver.R.string.warningNegativeButton;
  public static final int warningPositiveButton = com.gartara.driver.R.string.warningPositiveButton;
  public static final int warningTitle = com.gartara.driver.R.string.warningTitle;
  public static final int whatsAppSubtitle = com.gartara.driver.R.string.whatsAppSubtitle;
  public static final int whatsAppTitle = com.gartara.driver.R.string.whatsAppTitle;
  public static final int withdraw = com.gartara.driver.R.string.withdraw;
  public static final int withdrawLimitsFormat = com.gartara.driver.R.string.withdrawLimitsFormat;
  /**
   * Sits after the alphabetical run of field names; its position has no effect on its value, which
   * still comes from R.string.fareTotalLabel.
   */
  public static final int fareTotalLabel = com.gartara.driver.R.string.fareTotalLabel;
}
