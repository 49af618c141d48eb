package app.res;

/**
 * Android resource identifiers.
 */
public final class ResourceIdsPrimary {

  /**
   * Every value is a packed Android resource id of the form 0xPPTTEEEE: one package byte, one type
   * byte, then a 16-bit entry index. All ids in this class share package 0x7F and type 0x12, so
   * they differ only in the low 16 bits. For example, 0x7F120000 is 2131886080, so 2131886266 is
   * 0x7F1200BA, which is entry 186.
   */
  public static final int resourceIdA = 2131886266;
  /**
   * The package byte 0x7F keeps the sign bit clear, so every value here is a positive int. Signed
   * comparisons and sorts therefore give the same order as the unsigned ids.
   */
  public static final int resourceIdA0 = 2131886416;
  public static final int resourceIdA1 = 2131886558;
  public static final int resourceIdA2 = 2131886781;
  public static final int resourceIdA3 = 2131886898;
  public static final int resourceIdA4 = 2131887134;
  public static final int resourceIdA5 = 2131887310;

  /**
   * These are compile-time constants, so javac copies each literal into every class that reads it.
   * Changing a value here does not reach callers compiled earlier until they are rebuilt too.
   */
  public static final int resourceIdB = 2131886267;
  public static final int resourceIdB0 = 2131886417;
  public static final int resourceIdB1 = 2131886560;
  public static final int resourceIdB2 = 2131886782;
  public static final int resourceIdB3 = 2131886899;
  public static final int resourceIdB4 = 2131887135;
  public static final int resourceIdB5 = 2131887321;

  /**
   * Each value must match an entry in the resource table the app is built with. An id that matches
   * no entry makes Resources lookups throw Resources.NotFoundException. An id that matches a
   * different entry of the same type returns that other resource instead of failing.
   */
  public static final int resourceIdC = 2131886268;
  public static final int resourceIdC0 = 2131886418;
  public static final int resourceIdC1 = 2131886564;
  public static final int resourceIdC2 = 2131886783;
  public static final int resourceIdC3 = 2131886901;
  public static final int resourceIdC4 = 2131887138;
  public static final int resourceIdC5 = 2131887327;

  /**
   * The numbers are not consecutive. resourceIdC is 2131886268 but resourceIdD is 2131886277, so
   * no id can be computed from its neighbour by adding one.
   */
  public static final int resourceIdD = 2131886277;
  public static final int resourceIdD0 = 2131886419;
  public static final int resourceIdD1 = 2131886565;
  public static final int resourceIdD2 = 2131886785;
  public static final int resourceIdD3 = 2131886902;
  public static final int resourceIdD4 = 2131887139;
  public static final int resourceIdD5 = 2131887328;

  public static final int resourceIdE = 2131886279;
  public static final int resourceIdE0 = 2131886422;
  public static final int resourceIdE1 = 2131886566;
  public static final int resourceIdE2 = 2131886787;
  public static final int resourceIdE3 = 2131886903;
  public static final int resourceIdE4 = 2131887140;
  public static final int resourceIdE5 = 2131887330;

  public static final int resourceIdF = 2131886281;
  public static final int resourceIdF0 = 2131886423;
  public static final int resourceIdF1 = 2131886567;
  public static final int resourceIdF2 = 2131886790;
  public static final int resourceIdF3 = 2131886905;
  public static final int resourceIdF4 = 2131887142;
  public static final int resourceIdF5 = 2131887331;

  public static final int resourceIdG = 2131886287;
  public static final int resourceIdG0 = 2131886424;
  public static final int resourceIdG1 = 2131886571;
  public static final int resourceIdG2 = 2131886793;
  public static final int resourceIdG3 = 2131886909;
  public static final int resourceIdG4 = 2131887147;
  public static final int resourceIdG5 = 2131887332;

  public static final int resourceIdH = 2131886291;
  public static final int resourceIdH0 = 2131886426;
  public static final int resourceIdH1 = 2131886572;
  public static final int resourceIdH2 = 2131886797;
  public static final int resourceIdH3 = 2131886914;
  public static final int resourceIdH4 = 2131887150;
  public static final int resourceIdH5 = 2131887345;

  public static final int resourceIdI = 2131886296;
  public static final int resourceIdI0 = 2131886427;
  public static final int resourceIdI1 = 2131886573;
  public static final int resourceIdI2 = 2131886798;
  public static final int resourceIdI3 = 2131886921;
  public static final int resourceIdI4 = 2131887151;
  public static final int resourceIdI5 = 2131887346;

  public static final int resourceIdJ = 2131886321;
  public static final int resourceIdJ0 = 2131886430;
  public static final int resourceIdJ1 = 2131886574;
  public static final int resourceIdJ2 = 2131886799;
  public static final int resourceIdJ3 = 2131886922;
  public static final int resourceIdJ4 = 2131887152;
  public static final int resourceIdJ5 = 2131887347;

  public static final int resourceIdK = 2131886324;
  public static final int resourceIdK0 = 2131886432;
  public static final int resourceIdK1 = 2131886575;
  public static final int resourceIdK2 = 2131886800;
  public static final int resourceIdK3 = 2131886923;
  public static final int resourceIdK4 = 2131887154;
  public static final int resourceIdK5 = 2131887383;

  public static final int resourceIdL = 2131886336;
  public static final int resourceIdL0 = 2131886433;
  public static final int resourceIdL1 = 2131886580;
  public static final int resourceIdL2 = 2131886802;
  public static final int resourceIdL3 = 2131886924;
  public static final int resourceIdL4 = 2131887160;
  public static final int resourceIdL5 = 2131887400;

  public static final int resourceIdM = 2131886337;
  public static final int resourceIdM0 = 2131886436;
  public static final int resourceIdM1 = 2131886582;
  public static final int resourceIdM2 = 2131886803;
  public static final int resourceIdM3 = 2131886925;
  public static final int resourceIdM4 = 2131887162;
  public static final int resourceIdM5 = 2131887401;

  public static final int resourceIdN = 2131886338;
  public static final int resourceIdN0 = 2131886442;
  public static final int resourceIdN1 = 2131886588;
  public static final int resourceIdN2 = 2131886804;
  public static final int resourceIdN3 = 2131886926;
  public static final int resourceIdN4 = 2131887163;
  public static final int resourceIdN5 = 2131887406;

  public static final int resourceIdO = 2131886341;
  public static final int resourceIdO0 = 2131886443;
  public static final int resourceIdO1 = 2131886592;
  public static final int resourceIdO2 = 2131886807;
  public static final int resourceIdO3 = 2131886927;
  public static final int resourceIdO4 = 2131887164;
  public static final int resourceIdO5 = 2131887407;

  public static final int resourceIdP = 2131886342;
  public static final int resourceIdP0 = 2131886444;
  public static final int resourceIdP1 = 2131886593;
  public static final int resourceIdP2 = 2131886808;
  public static final int resourceIdP3 = 2131886928;
  public static final int resourceIdP4 = 2131887165;
  public static final int resourceIdP5 = 2131887410;

  public static final int resourceIdQ = 2131886351;
  public static final int resourceIdQ0 = 2131886445;
  public static final int resourceIdQ1 = 2131886594;
  public static final int resourceIdQ2 = 2131886809;
  public static final int resourceIdQ3 = 2131886929;
  public static final int resourceIdQ4 = 2131887177;
  public static final int resourceIdQ5 = 2131887432;

  public static final int resourceIdR = 2131886352;
  public static final int resourceIdR0 = 2131886458;
  public static final int resourceIdR1 = 2131886600;
  public static final int resourceIdR2 = 2131886810;
  public static final int resourceIdR3 = 2131886930;
  public static final int resourceIdR4 = 2131887183;
  public static final int resourceIdR5 = 2131887433;

  public static final int resourceIdS = 2131886354;
  public static final int resourceIdS0 = 2131886467;
  public static final int resourceIdS1 = 2131886601;
  public static final int resourceIdS2 = 2131886811;
  public static final int resourceIdS3 = 2131886931;
  public static final int resourceIdS4 = 2131887186;
  public static final int resourceIdS5 = 2131887435;

  public static final int resourceIdT = 2131886355;
  public static final int resourceIdT0 = 2131886474;
  public static final int resourceIdT1 = 2131886602;
  public static final int resourceIdT2 = 2131886812;
  public static final int resourceIdT3 = 2131886932;
  public static final int resourceIdT4 = 2131887192;
  public static final int resourceIdT5 = 2131887437;

  public static final int resourceIdU = 2131886356;
  public static final int resourceIdU0 = 2131886475;
  public static final int resourceIdU1 = 2131886603;
  public static final int resourceIdU2 = 2131886816;
  public static final int resourceIdU3 = 2131886933;
  public static final int resourceIdU4 = 2131887196;
  public static final int resourceIdU5 = 2131887451;

  public static final int resourceIdV = 2131886372;
  public static final int resourceIdV0 = 2131886483;
  public static final int resourceIdV1 = 2131886621;
  public static final int resourceIdV2 = 2131886817;
  public static final int resourceIdV3 = 2131886934;
  public static final int resourceIdV4 = 2131887203;
  public static final int resourceIdV5 = 2131887452;

  public static final int resourceIdW = 2131886379;
  public static final int resourceIdW0 = 2131886491;
  public static final int resourceIdW1 = 2131886622;
  public static final int resourceIdW2 = 2131886818;
  public static final int resourceIdW3 = 2131886937;
  public static final int resourceIdW4 = 2131887207;
  public static final int resourceIdW5 = 2131887453;

  public static final int resourceIdX = 2131886385;
  public static final int resourceIdX0 = 2131886492;
  public static final int resourceIdX1 = 2131886630;
  public static final int resourceIdX2 = 2131886819;
  public static final int resourceIdX3 = 2131886938;
  public static final int resourceIdX4 = 2131887213;
  public static final int resourceIdX5 = 2131887454;

  public static final int resourceIdY = 2131886386;
  public static final int resourceIdY0 = 2131886493;
  public static final int resourceIdY1 = 2131886632;
  public static final int resourceIdY2 = 2131886821;
  public static final int resourceIdY3 = 2131886939;
  public static final int resourceIdY4 = 2131887215;
  public static final int resourceIdY5 = 2131887455;

  public static final int resourceIdZ = 2131886387;
  public static final int resourceIdZ0 = 2131886496;
  public static final int resourceIdZ1 = 2131886633;
  public static final int resourceIdZ2 = 2131886822;
  public static final int resourceIdZ3 = 2131886940;
  public static final int resourceIdZ4 = 2131887221;
  public static final int resourceIdZ5 = 2131887456;

  /**
   * The lowercase names without a digit hold the smallest ids in this class. resourceIdLowerA is
   * 2131886080, which is 0x7F120000, entry 0 of the type.
   */
  public static final int resourceIdLowerA = 2131886080;
  /**
   * Read the names in this order: lowercase a to z, then uppercase A to Z, first without a digit
   * and then with digit 0, 1 and so on. In that order the values strictly increase, so no two
   * constants share an id. For example, resourceIdLowerZ is 2131886263 and resourceIdA is
   * 2131886266, and resourceIdZ is 2131886387 while resourceIdLowerA0 is 2131886388. Java does not
   * reject two constants with the same number, so check any new or edited value against this
   * ordering to keep it unique.
   */
  public static final int resourceIdLowerA0 = 2131886388;
  public static final int resourceIdLowerA1 = 2131886499;
  public static final int resourceIdLowerA2 = 2131886675;
  public static final int resourceIdLowerA3 = 2131886823;
  public static final int resourceIdLowerA4 = 2131886948;
  public static final int resourceIdLowerA5 = 2131887222;
  /**
   * Only the lowercase groups a to k have a suffix 6. Their values continue the ordering after
   * resourceIdZ5 (2131887456), starting at 2131887457, which is 0x7F120561, entry 1377.
   */
  public static final int resourceIdLowerA6 = 2131887457;

  public static final int resourceIdLowerB = 2131886081;
  public static final int resourceIdLowerB0 = 2131886391;
  public static final int resourceIdLowerB1 = 2131886500;
  public static final int resourceIdLowerB2 = 2131886678;
  public static final int resourceIdLowerB3 = 2131886824;
  public static final int resourceIdLowerB4 = 2131886952;
  public static final int resourceIdLowerB5 = 2131887233;
  public static final int resourceIdLowerB6 = 2131887458;

  /**
   * Within the lowercase run without a digit, the gaps vary widely. resourceIdLowerB is 2131886081
   * and resourceIdLowerC is 2131886118, a step of 37. The only rule the values keep is the strict
   * increase.
   */
  public static final int resourceIdLowerC = 2131886118;
  public static final int resourceIdLowerC0 = 2131886392;
  public static final int resourceIdLowerC1 = 2131886502;
  public static final int resourceIdLowerC2 = 2131886681;
  public static final int resourceIdLowerC3 = 2131886826;
  public static final int resourceIdLowerC4 = 2131886953;
  public static final int resourceIdLowerC5 = 2131887234;
  public static final int resourceIdLowerC6 = 2131887459;

  public static final int resourceIdLowerD = 2131886119;
  public static final int resourceIdLowerD0 = 2131886393;
  public static final int resourceIdLowerD1 = 2131886503;
  public static final int resourceIdLowerD2 = 2131886684;
  public static final int resourceIdLowerD3 = 2131886827;
  public static final int resourceIdLowerD4 = 2131886954;
  public static final int resourceIdLowerD5 = 2131887235;
  public static final int resourceIdLowerD6 = 2131887460;

  public static final int resourceIdLowerE = 2131886124;
  public static final int resourceIdLowerE0 = 2131886394;
  public static final int resourceIdLowerE1 = 2131886504;
  public static final int resourceIdLowerE2 = 2131886685;
  public static final int resourceIdLowerE3 = 2131886828;
  public static final int resourceIdLowerE4 = 2131886955;
  public static final int resourceIdLowerE5 = 2131887236;
  public static final int resourceIdLowerE6 = 2131887462;

  public static final int resourceIdLowerF = 2131886145;
  public static final int resourceIdLowerF0 = 2131886395;
  public static final int resourceIdLowerF1 = 2131886507;
  public static final int resourceIdLowerF2 = 2131886686;
  public static final int resourceIdLowerF3 = 2131886829;
  public static final int resourceIdLowerF4 = 2131886964;
  public static final int resourceIdLowerF5 = 2131887237;
  public static final int resourceIdLowerF6 = 2131887463;

  public static final int resourceIdLowerG = 2131886146;
  public static final int resourceIdLowerG0 = 2131886396;
  public static final int resourceIdLowerG1 = 2131886510;
  public static final int resourceIdLowerG2 = 2131886687;
  public static final int resourceIdLowerG3 = 2131886832;
  public static final int resourceIdLowerG4 = 2131886970;
  public static final int resourceIdLowerG5 = 2131887275;
  public static final int resourceIdLowerG6 = 2131887464;

  public static final int resourceIdLowerH = 2131886147;
  public static final int resourceIdLowerH0 = 2131886397;
  public static final int resourceIdLowerH1 = 2131886511;
  public static final int resourceIdLowerH2 = 2131886689;
  public static final int resourceIdLowerH3 = 2131886833;
  public static final int resourceIdLowerH4 = 2131886986;
  public static final int resourceIdLowerH5 = 2131887276;
  public static final int resourceIdLowerH6 = 2131887465;

  public static final int resourceIdLowerI = 2131886148;
  public static final int resourceIdLowerI0 = 2131886398;
  public static final int resourceIdLowerI1 = 2131886512;
  public static final int resourceIdLowerI2 = 2131886691;
  public static final int resourceIdLowerI3 = 2131886834;
  public static final int resourceIdLowerI4 = 2131886988;
  public static final int resourceIdLowerI5 = 2131887280;
  public static final int resourceIdLowerI6 = 2131887466;

  public static final int resourceIdLowerJ = 2131886149;
  public static final int resourceIdLowerJ0 = 2131886399;
  public static final int resourceIdLowerJ1 = 2131886513;
  public static final int resourceIdLowerJ2 = 2131886695;
  public static final int resourceIdLowerJ3 = 2131886835;
  public static final int resourceIdLowerJ4 = 2131886989;
  public static final int resourceIdLowerJ5 = 2131887281;
  public static final int resourceIdLowerJ6 = 2131887467;

  public static final int resourceIdLowerK = 2131886153;
  public static final int resourceIdLowerK0 = 2131886400;
  public static final int resourceIdLowerK1 = 2131886514;
  public static final int resourceIdLowerK2 = 2131886733;
  public static final int resourceIdLowerK3 = 2131886836;
  public static final int resourceIdLowerK4 = 2131886993;
  public static final int resourceIdLowerK5 = 2131887285;
  /**
   * resourceIdLowerK6, 2131887471, is the largest id in this class. It is 0x7F12056F, entry 1391,
   * well inside the 16-bit entry field that ends at 0xFFFF.
   */
  public static final int resourceIdLowerK6 = 2131887471;

  public static final int resourceIdLowerL = 2131886155;
  public static final int resourceIdLowerL0 = 2131886401;
  public static final int resourceIdLowerL1 = 2131886515;
  public static final int resourceIdLowerL2 = 2131886737;
  public static final int resourceIdLowerL3 = 2131886837;
  public static final int resourceIdLowerL4 = 2131886995;
  /**
   * From here on the lowercase groups stop at suffix 5. Suffix 5 runs from resourceIdLowerA5
   * (2131887222) to resourceIdLowerZ5 (2131887308), and resourceIdA5 (2131887310) follows it.
   */
  public static final int resourceIdLowerL5 = 2131887286;

  public static final int resourceIdLowerM = 2131886157;
  public static final int resourceIdLowerM0 = 2131886402;
  public static final int resourceIdLowerM1 = 2131886516;
  public static final int resourceIdLowerM2 = 2131886738;
  public static final int resourceIdLowerM3 = 2131886838;
  public static final int resourceIdLowerM4 = 2131886996;
  public static final int resourceIdLowerM5 = 2131887288;

  public static final int resourceIdLowerN = 2131886158;
  public static final int resourceIdLowerN0 = 2131886403;
  public static final int resourceIdLowerN1 = 2131886517;
  public static final int resourceIdLowerN2 = 2131886748;
  public static final int resourceIdLowerN3 = 2131886839;
  public static final int resourceIdLowerN4 = 2131886997;
  public static final int resourceIdLowerN5 = 2131887290;

  public static final int resourceIdLowerO = 2131886166;
  public static final int resourceIdLowerO0 = 2131886404;
  public static final int resourceIdLowerO1 = 2131886520;
  public static final int resourceIdLowerO2 = 2131886749;
  public static final int resourceIdLowerO3 = 2131886840;
  public static final int resourceIdLowerO4 = 2131886998;
  public static final int resourceIdLowerO5 = 2131887291;

  public static final int resourceIdLowerP = 2131886170;
  public static final int resourceIdLowerP0 = 2131886405;
  public static final int resourceIdLowerP1 = 2131886523;
  public static final int resourceIdLowerP2 = 2131886764;
  public static final int resourceIdLowerP3 = 2131886841;
  public static final int resourceIdLowerP4 = 2131886999;
  public static final int resourceIdLowerP5 = 2131887292;

  public static final int resourceIdLowerQ = 2131886187;
  public static final int resourceIdLowerQ0 = 2131886406;
  public static final int resourceIdLowerQ1 = 2131886525;
  public static final int resourceIdLowerQ2 = 2131886765;
  public static final int resourceIdLowerQ3 = 2131886842;
  public static final int resourceIdLowerQ4 = 2131887002;
  public static final int resourceIdLowerQ5 = 2131887293;

  public static final int resourceIdLowerR = 2131886229;
  public static final int resourceIdLowerR0 = 2131886407;
  public static final int resourceIdLowerR1 = 2131886526;
  public static final int resourceIdLowerR2 = 2131886770;
  public static final int resourceIdLowerR3 = 2131886843;
  public static final int resourceIdLowerR4 = 2131887005;
  public static final int resourceIdLowerR5 = 2131887294;

  public static final int resourceIdLowerS = 2131886231;
  public static final int resourceIdLowerS0 = 2131886408;
  public static final int resourceIdLowerS1 = 2131886528;
  public static final int resourceIdLowerS2 = 2131886771;
  public static final int resourceIdLowerS3 = 2131886844;
  public static final int resourceIdLowerS4 = 2131887009;
  public static final int resourceIdLowerS5 = 2131887295;

  public static final int resourceIdLowerT = 2131886241;
  public static final int resourceIdLowerT0 = 2131886409;
  public static final int resourceIdLowerT1 = 2131886530;
  public static final int resourceIdLowerT2 = 2131886772;
  public static final int resourceIdLowerT3 = 2131886847;
  public static final int resourceIdLowerT4 = 2131887010;
  public static final int resourceIdLowerT5 = 2131887299;

  public static final int resourceIdLowerU = 2131886245;
  public static final int resourceIdLowerU0 = 2131886410;
  public static final int resourceIdLowerU1 = 2131886544;
  public static final int resourceIdLowerU2 = 2131886773;
  public static final int resourceIdLowerU3 = 2131886858;
  public static final int resourceIdLowerU4 = 2131887016;
  public static final int resourceIdLowerU5 = 2131887300;

  public static final int resourceIdLowerV = 2131886246;
  public static final int resourceIdLowerV0 = 2131886411;
  public static final int resourceIdLowerV1 = 2131886545;
  public static final int resourceIdLowerV2 = 2131886775;
  public static final int resourceIdLowerV3 = 2131886863;
  public static final int resourceIdLowerV4 = 2131887017;
  public static final int resourceIdLowerV5 = 2131887301;

  public static final int resourceIdLowerW = 2131886247;
  public static final int resourceIdLowerW0 = 2131886412;
  public static final int resourceIdLowerW1 = 2131886546;
  public static final int resourceIdLowerW2 = 2131886776;
  public static final int resourceIdLowerW3 = 2131886864;
  /**
   * The lowercase suffix-4 run jumps here. resourceIdLowerV4 is 2131887017 and resourceIdLowerW4
   * is 2131887121, a step of 104 entries, yet the ordering still holds across it.
   */
  public static final int resourceIdLowerW4 = 2131887121;
  public static final int resourceIdLowerW5 = 2131887302;

  public static final int resourceIdLowerX = 2131886250;
  public static final int resourceIdLowerX0 = 2131886413;
  public static final int resourceIdLowerX1 = 2131886552;
  public static final int resourceIdLowerX2 = 2131886778;
  public static final int resourceIdLowerX3 = 2131886875;
  public static final int resourceIdLowerX4 = 2131887128;
  public static final int resourceIdLowerX5 = 2131887303;

  public static final int resourceIdLowerY = 2131886255;
  public static final int resourceIdLowerY0 = 2131886414;
  public static final int resourceIdLowerY1 = 2131886553;
  public static final int resourceIdLowerY2 = 2131886779;
  public static final int resourceIdLowerY3 = 2131886880;
  public static final int resourceIdLowerY4 = 2131887129;
  public static final int resourceIdLowerY5 = 2131887306;

  public static final int resourceIdLowerZ = 2131886263;
  public static final int resourceIdLowerZ0 = 2131886415;
  public static final int resourceIdLowerZ1 = 2131886556;
  public static final int resourceIdLowerZ2 = 2131886780;
  public static final int resourceIdLowerZ3 = 2131886895;
  public static final int resourceIdLowerZ4 = 2131887130;
  /**
   * resourceIdLowerZ5 (2131887308) sits just below resourceIdA5 (2131887310). Every lowercase
   * group's last value stays below the uppercase value with the same suffix.
   */
  public static final int resourceIdLowerZ5 = 2131887308;

}
