/*
 * Keeps several hundred string values behind Kotlin Lazy holders, so that each value is produced
 * by its own initializer object only when it is first requested and is then reused. Class
 * initialization builds every holder in source order. First come the inline-initialized
 * lazyValue001 to lazyValue076, then the static block that assigns lazyValue078 onward, then the
 * named holders near the end. Building a holder reads an initializer's INSTANCE but does not call
 * it. Callers read numbered values through the getString methods, which cast the stored result to
 * String, or through the public fields directly. The named holders and methods at the end all draw
 * on StringRegistry.HIDDEN; the Lazy fields cache per field, while the methods invoke it again on
 * every call.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;


/**
 * Every member shown here is static, so the class works as one table for the whole process. Each
 * holder is shared by all callers in the same class loader. A value, once computed, stays
 * referenced through its final field for as long as the class stays loaded.
 */
public final class ConfigHolder {
    
    /**
     * 
     Fields
     */
    public static final Lazy lazyValue001 = LazyKt.lazy(ValueInitializer001.INSTANCE);
    /**
     * Inline initializers like this one run in textual order during ConfigHolder's class
     * initialization, before the static block further down. The one-argument LazyKt.lazy builds a
     * synchronized Lazy. The first getValue takes that holder's own lock, runs the initializer and
     * stores the result. Later reads return the stored value without running the initializer
     * again.
     */
    public static final Lazy lazyValue002 = LazyKt.lazy(ValueInitializer002.INSTANCE);
    /**
     * Reading ValueInitializer002.INSTANCE is a static field access, so it loads and initializes
     * that initializer class as part of ConfigHolder's own initialization, even if lazyValue002 is
     * never read afterwards. Only the call to the initializer waits for the first getValue.
     */
    public static final Lazy lazyValue003 = LazyKt.lazy(ValueInitializer003.INSTANCE);
    public static final Lazy lazyValue004 = LazyKt.lazy(ValueInitializer004.INSTANCE);
    public static final Lazy lazyValue005 = LazyKt.lazy(ValueInitializer005.INSTANCE);
    public static final Lazy lazyValue006 = LazyKt.lazy(ValueInitializer006.INSTANCE);
    public static final Lazy lazyValue007 = LazyKt.lazy(ValueInitializer007.INSTANCE);
    public static final Lazy lazyValue008 = LazyKt.lazy(ValueInitializer008.INSTANCE);
    public static final Lazy lazyValue009 = LazyKt.lazy(ValueInitializer009.INSTANCE);
    public static final Lazy lazyValue010 = LazyKt.lazy(ValueInitializer010.INSTANCE);
    public static final Lazy lazyValue011 = LazyKt.lazy(ValueInitializer011.INSTANCE);
    public static final Lazy lazyValue012 = LazyKt.lazy(ValueInitializer012.INSTANCE);
    public static final Lazy lazyValue013 = LazyKt.lazy(ValueInitializer013.INSTANCE);
    public static final Lazy lazyValue014 = LazyKt.lazy(ValueInitializer014.INSTANCE);
    public static final Lazy lazyValue015 = LazyKt.lazy(ValueInitializer015.INSTANCE);
    public static final Lazy lazyValue016 = LazyKt.lazy(ValueInitializer016.INSTANCE);
    public static final Lazy lazyValue017 = LazyKt.lazy(ValueInitializer017.INSTANCE);
    /**
     * lazyValue018 is read through getString018, which adds the String cast. Code that reads this
     * raw field directly gets an Object from getValue and has to cast it itself.
     */
    public static final Lazy lazyValue018 = LazyKt.lazy(ValueInitializer018.INSTANCE);
    public static final Lazy lazyValue019 = LazyKt.lazy(ValueInitializer019.INSTANCE);
    public static final Lazy lazyValue020 = LazyKt.lazy(ValueInitializer020.INSTANCE);
    /**
     * lazyValue021 backs getString021. Like every numbered holder, it is created unconditionally
     * at class load, so the holder object exists even in runs that never ask for this value.
     */
    public static final Lazy lazyValue021 = LazyKt.lazy(ValueInitializer021.INSTANCE);
    public static final Lazy lazyValue022 = LazyKt.lazy(ValueInitializer022.INSTANCE);
    public static final Lazy lazyValue023 = LazyKt.lazy(ValueInitializer023.INSTANCE);
    public static final Lazy lazyValue024 = LazyKt.lazy(ValueInitializer024.INSTANCE);
    public static final Lazy lazyValue025 = LazyKt.lazy(ValueInitializer025.INSTANCE);
    public static final Lazy lazyValue026 = LazyKt.lazy(ValueInitializer026.INSTANCE);
    public static final Lazy lazyValue027 = LazyKt.lazy(ValueInitializer027.INSTANCE);
    public static final Lazy lazyValue028 = LazyKt.lazy(ValueInitializer028.INSTANCE);
    public static final Lazy lazyValue029 = LazyKt.lazy(ValueInitializer029.INSTANCE);
    public static final Lazy lazyValue030 = LazyKt.lazy(ValueInitializer030.INSTANCE);
    /**
     * Backs getString031. An exception thrown inside ValueInitializer031 is not raised at this
     * line, because the Lazy only captures the initializer; the failure appears at the first
     * getString031 call instead.
     */
    public static final Lazy lazyValue031 = LazyKt.lazy(ValueInitializer031.INSTANCE);
    public static final Lazy lazyValue032 = LazyKt.lazy(ValueInitializer032.INSTANCE);
    public static final Lazy lazyValue033 = LazyKt.lazy(ValueInitializer033.INSTANCE);
    public static final Lazy lazyValue034 = LazyKt.lazy(ValueInitializer034.INSTANCE);
    public static final Lazy lazyValue035 = LazyKt.lazy(ValueInitializer035.INSTANCE);
    public static final Lazy lazyValue036 = LazyKt.lazy(ValueInitializer036.INSTANCE);
    public static final Lazy lazyValue037 = LazyKt.lazy(ValueInitializer037.INSTANCE);
    public static final Lazy lazyValue038 = LazyKt.lazy(ValueInitializer038.INSTANCE);
    public static final Lazy lazyValue039 = LazyKt.lazy(ValueInitializer039.INSTANCE);
    public static final Lazy lazyValue040 = LazyKt.lazy(ValueInitializer040.INSTANCE);
    public static final Lazy lazyValue041 = LazyKt.lazy(ValueInitializer041.INSTANCE);
    public static final Lazy lazyValue042 = LazyKt.lazy(ValueInitializer042.INSTANCE);
    public static final Lazy lazyValue043 = LazyKt.lazy(ValueInitializer043.INSTANCE);
    public static final Lazy lazyValue044 = LazyKt.lazy(ValueInitializer044.INSTANCE);
    public static final Lazy lazyValue045 = LazyKt.lazy(ValueInitializer045.INSTANCE);
    public static final Lazy lazyValue046 = LazyKt.lazy(ValueInitializer046.INSTANCE);
    public static final Lazy lazyValue047 = LazyKt.lazy(ValueInitializer047.INSTANCE);
    public static final Lazy lazyValue048 = LazyKt.lazy(ValueInitializer048.INSTANCE);
    public static final Lazy lazyValue049 = LazyKt.lazy(ValueInitializer049.INSTANCE);
    public static final Lazy lazyValue050 = LazyKt.lazy(ValueInitializer050.INSTANCE);
    /**
     * Backs getString051. The getters read holders from both the inline group and the static-block
     * group. Both groups are fully assigned once class initialization ends, so callers cannot tell
     * them apart.
     */
    public static final Lazy lazyValue051 = LazyKt.lazy(ValueInitializer051.INSTANCE);
    public static final Lazy lazyValue052 = LazyKt.lazy(ValueInitializer052.INSTANCE);
    /**
     * Backs getString053. Once computed, a value is never cleared: the field is final and the Lazy
     * keeps its result, so the string stays reachable while ConfigHolder is loaded.
     */
    public static final Lazy lazyValue053 = LazyKt.lazy(ValueInitializer053.INSTANCE);
    public static final Lazy lazyValue054 = LazyKt.lazy(ValueInitializer054.INSTANCE);
    /**
     * Backs getString055, the first getter declared below. Its initializer does not run during
     * class loading, only when that getter or a direct getValue first asks for the value.
     */
    public static final Lazy lazyValue055 = LazyKt.lazy(ValueInitializer055.INSTANCE);
    public static final Lazy lazyValue056 = LazyKt.lazy(ValueInitializer056.INSTANCE);
    public static final Lazy lazyValue057 = LazyKt.lazy(ValueInitializer057.INSTANCE);
    public static final Lazy lazyValue058 = LazyKt.lazy(ValueInitializer058.INSTANCE);
    public static final Lazy lazyValue059 = LazyKt.lazy(ValueInitializer059.INSTANCE);
    public static final Lazy lazyValue060 = LazyKt.lazy(ValueInitializer060.INSTANCE);
    public static final Lazy lazyValue061 = LazyKt.lazy(ValueInitializer061.INSTANCE);
    public static final Lazy lazyValue062 = LazyKt.lazy(ValueInitializer062.INSTANCE);
    public static final Lazy lazyValue063 = LazyKt.lazy(ValueInitializer063.INSTANCE);
    public static final Lazy lazyValue064 = LazyKt.lazy(ValueInitializer064.INSTANCE);
    public static final Lazy lazyValue065 = LazyKt.lazy(ValueInitializer065.INSTANCE);
    public static final Lazy lazyValue066 = LazyKt.lazy(ValueInitializer066.INSTANCE);
    public static final Lazy lazyValue067 = LazyKt.lazy(ValueInitializer067.INSTANCE);
    public static final Lazy lazyValue068 = LazyKt.lazy(ValueInitializer068.INSTANCE);
    public static final Lazy lazyValue069 = LazyKt.lazy(ValueInitializer069.INSTANCE);
    public static final Lazy lazyValue070 = LazyKt.lazy(ValueInitializer070.INSTANCE);
    public static final Lazy lazyValue071 = LazyKt.lazy(ValueInitializer071.INSTANCE);
    public static final Lazy lazyValue072 = LazyKt.lazy(ValueInitializer072.INSTANCE);
    public static final Lazy lazyValue073 = LazyKt.lazy(ValueInitializer073.INSTANCE);
    public static final Lazy lazyValue074 = LazyKt.lazy(ValueInitializer074.INSTANCE);
    public static final Lazy lazyValue075 = LazyKt.lazy(ValueInitializer075.INSTANCE);
    /**
     * Last holder that is assigned at its declaration. Suppose the static setup of an initializer
     * class reads back into ConfigHolder. It runs while ConfigHolder is still initializing on the
     * same thread, so fields assigned later in the source, from lazyValue078 on, still read as
     * null.
     */
    public static final Lazy lazyValue076 = LazyKt.lazy(ValueInitializer076.INSTANCE);
    /**
     * Blank final field: it has no initializer here, so Java requires the static block to assign
     * it exactly once. Deleting that assignment, or adding a second one, fails to compile. Each
     * declaration and its assignment therefore have to be added or removed together.
     */
    public static final Lazy lazyValue078;
    public static final Lazy lazyValue079;
    public static final Lazy lazyValue080;
    public static final Lazy lazyValue081;
    public static final Lazy lazyValue082;
    public static final Lazy lazyValue083;
    public static final Lazy lazyValue084;
    public static final Lazy lazyValue085;
    public static final Lazy lazyValue086;
    public static final Lazy lazyValue087;
    public static final Lazy lazyValue088;
    public static final Lazy lazyValue089;
    public static final Lazy lazyValue090;
    public static final Lazy lazyValue091;
    public static final Lazy lazyValue092;
    public static final Lazy lazyValue093;
    public static final Lazy lazyValue094;
    public static final Lazy lazyValue095;
    public static final Lazy lazyValue096;
    public static final Lazy lazyValue097;
    public static final Lazy lazyValue098;
    public static final Lazy lazyValue099;
    public static final Lazy lazyValue100;
    public static final Lazy lazyValue101;
    public static final Lazy lazyValue102;
    public static final Lazy lazyValue103;
    public static final Lazy lazyValue104;
    public static final Lazy lazyValue105;
    public static final Lazy lazyValue106;
    public static final Lazy lazyValue107;
    public static final Lazy lazyValue108;
    /**
     * The link between lazyValue110 and ValueInitializer110 exists only in the static-block line
     * that assigns it. Nothing checks that the numbers match, so a mistyped INSTANCE reference
     * would give this field another value without any error.
     */
    public static final Lazy lazyValue110;
    public static final Lazy lazyValue111;
    public static final Lazy lazyValue112;
    /**
     * Backs getString113. The first call on any thread runs ValueInitializer113. Threads calling
     * at the same moment wait on this holder's lock and then receive the same stored object.
     */
    public static final Lazy lazyValue113;
    public static final Lazy lazyValue114;
    public static final Lazy lazyValue115;
    public static final Lazy lazyValue116;
    public static final Lazy lazyValue117;
    public static final Lazy lazyValue118;
    public static final Lazy lazyValue119;
    public static final Lazy lazyValue120;
    public static final Lazy lazyValue121;
    public static final Lazy lazyValue122;
    public static final Lazy lazyValue123;
    public static final Lazy lazyValue124;
    public static final Lazy lazyValue125;
    public static final Lazy lazyValue126;
    public static final Lazy lazyValue127;
    public static final Lazy lazyValue128;
    public static final Lazy lazyValue129;
    public static final Lazy lazyValue130;
    public static final Lazy lazyValue131;
    public static final Lazy lazyValue132;
    public static final Lazy lazyValue133;
    public static final Lazy lazyValue134;
    public static final Lazy lazyValue135;
    public static final Lazy lazyValue136;
    public static final Lazy lazyValue137;
    public static final Lazy lazyValue138;
    public static final Lazy lazyValue139;
    public static final Lazy lazyValue140;
    public static final Lazy lazyValue141;
    public static final Lazy lazyValue142;
    public static final Lazy lazyValue143;
    public static final Lazy lazyValue144;
    public static final Lazy lazyValue145;
    public static final Lazy lazyValue146;
    public static final Lazy lazyValue147;
    public static final Lazy lazyValue148;
    public static final Lazy lazyValue149;
    public static final Lazy lazyValue151;
    public static final Lazy lazyValue152;
    public static final Lazy lazyValue153;
    public static final Lazy lazyValue154;
    public static final Lazy lazyValue155;
    public static final Lazy lazyValue156;
    public static final Lazy lazyValue157;
    public static final Lazy lazyValue158;
    public static final Lazy lazyValue159;
    public static final Lazy lazyValue160;
    public static final Lazy lazyValue161;
    public static final Lazy lazyValue162;
    public static final Lazy lazyValue163;
    public static final Lazy lazyValue164;
    public static final Lazy lazyValue165;
    public static final Lazy lazyValue166;
    public static final Lazy lazyValue167;
    public static final Lazy lazyValue168;
    public static final Lazy lazyValue169;
    public static final Lazy lazyValue170;
    public static final Lazy lazyValue171;
    public static final Lazy lazyValue172;
    public static final Lazy lazyValue173;
    public static final Lazy lazyValue174;
    public static final Lazy lazyValue175;
    public static final Lazy lazyValue176;
    public static final Lazy lazyValue177;
    public static final Lazy lazyValue178;
    public static final Lazy lazyValue179;
    public static final Lazy lazyValue180;
    public static final Lazy lazyValue181;
    public static final Lazy lazyValue182;
    public static final Lazy lazyValue183;
    public static final Lazy lazyValue184;
    public static final Lazy lazyValue185;
    public static final Lazy lazyValue186;
    public static final Lazy lazyValue187;
    /**
     * Backs getString188. Each holder locks only itself, so a slow first computation here does not
     * delay first reads of neighbouring holders such as lazyValue189.
     */
    public static final Lazy lazyValue188;
    public static final Lazy lazyValue189;
    public static final Lazy lazyValue190;
    public static final Lazy lazyValue191;
    public static final Lazy lazyValue192;
    public static final Lazy lazyValue193;
    public static final Lazy lazyValue194;
    public static final Lazy lazyValue195;
    public static final Lazy lazyValue196;
    public static final Lazy lazyValue197;
    public static final Lazy lazyValue198;
    public static final Lazy lazyValue199;
    public static final Lazy lazyValue200;
    public static final Lazy lazyValue201;
    public static final Lazy lazyValue202;
    public static final Lazy lazyValue203;
    public static final Lazy lazyValue204;
    public static final Lazy lazyValue205;
    public static final Lazy lazyValue206;
    public static final Lazy lazyValue207;
    public static final Lazy lazyValue208;
    public static final Lazy lazyValue209;
    public static final Lazy lazyValue210;
    public static final Lazy lazyValue211;
    public static final Lazy lazyValue212;
    public static final Lazy lazyValue214;
    public static final Lazy lazyValue215;
    public static final Lazy lazyValue216;
    public static final Lazy lazyValue217;
    public static final Lazy lazyValue218;
    public static final Lazy lazyValue219;
    public static final Lazy lazyValue220;
    public static final Lazy lazyValue221;
    public static final Lazy lazyValue222;
    public static final Lazy lazyValue223;
    public static final Lazy lazyValue224;
    public static final Lazy lazyValue225;
    public static final Lazy lazyValue226;
    public static final Lazy lazyValue227;
    public static final Lazy lazyValue228;
    public static final Lazy lazyValue229;
    public static final Lazy lazyValue230;
    public static final Lazy lazyValue231;
    public static final Lazy lazyValue232;
    public static final Lazy lazyValue233;
    public static final Lazy lazyValue234;
    public static final Lazy lazyValue235;
    public static final Lazy lazyValue236;
    public static final Lazy lazyValue237;
    public static final Lazy lazyValue238;
    public static final Lazy lazyValue239;
    public static final Lazy lazyValue240;
    public static final Lazy lazyValue241;
    public static final Lazy lazyValue242;
    public static final Lazy lazyValue243;
    public static final Lazy lazyValue244;
    public static final Lazy lazyValue245;
    public static final Lazy lazyValue246;
    public static final Lazy lazyValue247;
    public static final Lazy lazyValue248;
    public static final Lazy lazyValue249;
    public static final Lazy lazyValue250;
    public static final Lazy lazyValue251;
    public static final Lazy lazyValue252;
    public static final Lazy lazyValue253;
    public static final Lazy lazyValue254;
    public static final Lazy lazyValue255;
    public static final Lazy lazyValue256;
    public static final Lazy lazyValue257;
    public static final Lazy lazyValue258;
    public static final Lazy lazyValue259;
    public static final Lazy lazyValue260;
    public static final Lazy lazyValue261;
    public static final Lazy lazyValue262;
    public static final Lazy lazyValue263;
    public static final Lazy lazyValue264;
    public static final Lazy lazyValue265;
    public static final Lazy lazyValue266;
    public static final Lazy lazyValue267;
    public static final Lazy lazyValue268;
    public static final Lazy lazyValue269;
    public static final Lazy lazyValue270;
    public static final Lazy lazyValue271;
    public static final Lazy lazyValue272;
    public static final Lazy lazyValue273;
    public static final Lazy lazyValue274;
    public static final Lazy lazyValue275;
    public static final Lazy lazyValue276;
    public static final Lazy lazyValue277;
    public static final Lazy lazyValue278;
    public static final Lazy lazyValue279;
    public static final Lazy lazyValue280;
    public static final Lazy lazyValue281;
    public static final Lazy lazyValue282;
    public static final Lazy lazyValue283;
    public static final Lazy lazyValue284;
    public static final Lazy lazyValue285;
    public static final Lazy lazyValue286;
    public static final Lazy lazyValue287;
    public static final Lazy lazyValue288;
    public static final Lazy lazyValue289;
    public static final Lazy lazyValue290;
    public static final Lazy lazyValue291;
    public static final Lazy lazyValue292;
    public static final Lazy lazyValue293;
    public static final Lazy lazyValue294;
    public static final Lazy lazyValue295;
    public static final Lazy lazyValue296;
    public static final Lazy lazyValue297;
    public static final Lazy lazyValue298;
    public static final Lazy lazyValue299;
    public static final Lazy lazyValue300;
    public static final Lazy lazyValue301;
    public static final Lazy lazyValue302;
    public static final Lazy lazyValue303;
    public static final Lazy lazyValue304;
    public static final Lazy lazyValue305;
    public static final Lazy lazyValue306;
    public static final Lazy lazyValue307;
    public static final Lazy lazyValue308;
    public static final Lazy lazyValue309;
    public static final Lazy lazyValue310;
    public static final Lazy lazyValue311;
    public static final Lazy lazyValue312;
    public static final Lazy lazyValue313;
    public static final Lazy lazyValue314;
    public static final Lazy lazyValue315;
    public static final Lazy lazyValue316;
    public static final Lazy lazyValue317;
    public static final Lazy lazyValue318;
    public static final Lazy lazyValue319;
    public static final Lazy lazyValue320;
    public static final Lazy lazyValue321;
    public static final Lazy lazyValue322;
    public static final Lazy lazyValue323;
    public static final Lazy lazyValue324;
    public static final Lazy lazyValue325;
    public static final Lazy lazyValue326;
    public static final Lazy lazyValue327;
    public static final Lazy lazyValue328;
    public static final Lazy lazyValue329;
    public static final Lazy lazyValue330;
    public static final Lazy lazyValue331;
    public static final Lazy lazyValue332;
    public static final Lazy lazyValue333;
    public static final Lazy lazyValue334;
    public static final Lazy lazyValue335;
    public static final Lazy lazyValue336;
    public static final Lazy lazyValue337;
    public static final Lazy lazyValue338;
    public static final Lazy lazyValue339;
    public static final Lazy lazyValue340;
    public static final Lazy lazyValue341;
    public static final Lazy lazyValue342;
    public static final Lazy lazyValue343;
    public static final Lazy lazyValue344;
    public static final Lazy lazyValue345;
    public static final Lazy lazyValue346;
    public static final Lazy lazyValue347;
    public static final Lazy lazyValue348;
    public static final Lazy lazyValue349;
    public static final Lazy lazyValue350;
    public static final Lazy lazyValue351;
    public static final Lazy lazyValue352;
    public static final Lazy lazyValue353;
    public static final Lazy lazyValue354;
    public static final Lazy lazyValue355;
    public static final Lazy lazyValue356;
    public static final Lazy lazyValue357;
    public static final Lazy lazyValue358;
    public static final Lazy lazyValue359;
    public static final Lazy lazyValue360;
    public static final Lazy lazyValue361;
    public static final Lazy lazyValue362;
    public static final Lazy lazyValue363;
    public static final Lazy lazyValue364;
    public static final Lazy lazyValue365;
    public static final Lazy lazyValue366;
    public static final Lazy lazyValue367;
    public static final Lazy lazyValue368;
    public static final Lazy lazyValue369;
    public static final Lazy lazyValue370;
    public static final Lazy lazyValue371;
    public static final Lazy lazyValue372;
    public static final Lazy lazyValue373;
    public static final Lazy lazyValue374;
    public static final Lazy lazyValue375;
    public static final Lazy lazyValue376;
    public static final Lazy lazyValue377;
    /**
     * Backs getString378. There is a getter for every holder from lazyValue378 to lazyValue387,
     * and each one reads the holder with its own number from the static block.
     */
    public static final Lazy lazyValue378;
    public static final Lazy lazyValue379;
    public static final Lazy lazyValue380;
    public static final Lazy lazyValue381;
    public static final Lazy lazyValue382;
    public static final Lazy lazyValue383;
    public static final Lazy lazyValue384;
    public static final Lazy lazyValue385;
    public static final Lazy lazyValue386;
    public static final Lazy lazyValue387;
    public static final Lazy lazyValue388;
    public static final Lazy lazyValue389;
    public static final Lazy lazyValue390;
    public static final Lazy lazyValue391;
    public static final Lazy lazyValue392;
    public static final Lazy lazyValue393;
    public static final Lazy lazyValue394;
    /**
     * Backs getString395. Like the other fields declared without a value, it stays null until the
     * static block reaches its assignment.
     */
    public static final Lazy lazyValue395;
    public static final Lazy lazyValue397;
    public static final Lazy lazyValue398;
    public static final Lazy lazyValue399;
    public static final Lazy lazyValue400;
    public static final Lazy lazyValue401;
    public static final Lazy lazyValue402;
    public static final Lazy lazyValue403;
    public static final Lazy lazyValue404;
    public static final Lazy lazyValue405;
    public static final Lazy lazyValue406;
    public static final Lazy lazyValue407;
    public static final Lazy lazyValue408;
    public static final Lazy lazyValue409;
    /**
     * Backs getString410, one of the getters that read holders assigned late in the static block.
     */
    public static final Lazy lazyValue410;
    public static final Lazy lazyValue411;
    public static final Lazy lazyValue412;
    public static final Lazy lazyValue413;
    public static final Lazy lazyValue414;
    public static final Lazy lazyValue415;
    public static final Lazy lazyValue416;
    public static final Lazy lazyValue417;
    public static final Lazy lazyValue418;
    public static final Lazy lazyValue419;
    public static final Lazy lazyValue420;
    public static final Lazy lazyValue421;
    public static final Lazy lazyValue422;
    public static final Lazy lazyValue423;
    public static final Lazy lazyValue424;
    public static final Lazy lazyValue425;
    public static final Lazy lazyValue426;
    public static final Lazy lazyValue427;
    public static final Lazy lazyValue428;
    public static final Lazy lazyValue429;
    public static final Lazy lazyValue430;
    public static final Lazy lazyValue431;
    public static final Lazy lazyValue432;
    public static final Lazy lazyValue433;
    public static final Lazy lazyValue434;
    public static final Lazy lazyValue435;
    public static final Lazy lazyValue436;
    public static final Lazy lazyValue437;
    public static final Lazy lazyValue441;
    public static final Lazy lazyValue442;
    public static final Lazy lazyValue443;
    public static final Lazy lazyValue444;
    /**
     * Last numbered field. It is assigned at the end of the static block and read by getString445.
     */
    public static final Lazy lazyValue445;

    static {
        // created without being kept
        LazyKt.lazy(ValueInitializer077.INSTANCE);
        // The static block runs after every inline initializer above and before the named holders
        // declared after the getters, because Java executes static initializers and static blocks
        // in source order. Within the block, assignments go in ascending field number, from
        // lazyValue078 up to lazyValue445.
        lazyValue078 = LazyKt.lazy(ValueInitializer078.INSTANCE);
        lazyValue079 = LazyKt.lazy(ValueInitializer079.INSTANCE);
        lazyValue080 = LazyKt.lazy(ValueInitializer080.INSTANCE);
        lazyValue081 = LazyKt.lazy(ValueInitializer081.INSTANCE);
        lazyValue082 = LazyKt.lazy(ValueInitializer082.INSTANCE);
        lazyValue083 = LazyKt.lazy(ValueInitializer083.INSTANCE);
        lazyValue084 = LazyKt.lazy(ValueInitializer084.INSTANCE);
        lazyValue085 = LazyKt.lazy(ValueInitializer085.INSTANCE);
        lazyValue086 = LazyKt.lazy(ValueInitializer086.INSTANCE);
        lazyValue087 = LazyKt.lazy(ValueInitializer087.INSTANCE);
        lazyValue088 = LazyKt.lazy(ValueInitializer088.INSTANCE);
        lazyValue089 = LazyKt.lazy(ValueInitializer089.INSTANCE);
        lazyValue090 = LazyKt.lazy(ValueInitializer090.INSTANCE);
        lazyValue091 = LazyKt.lazy(ValueInitializer091.INSTANCE);
        lazyValue092 = LazyKt.lazy(ValueInitializer092.INSTANCE);
        lazyValue093 = LazyKt.lazy(ValueInitializer093.INSTANCE);
        lazyValue094 = LazyKt.lazy(ValueInitializer094.INSTANCE);
        lazyValue095 = LazyKt.lazy(ValueInitializer095.INSTANCE);
        lazyValue096 = LazyKt.lazy(ValueInitializer096.INSTANCE);
        lazyValue097 = LazyKt.lazy(ValueInitializer097.INSTANCE);
        lazyValue098 = LazyKt.lazy(ValueInitializer098.INSTANCE);
        lazyValue099 = LazyKt.lazy(ValueInitializer099.INSTANCE);
        lazyValue100 = LazyKt.lazy(ValueInitializer100.INSTANCE);
        lazyValue101 = LazyKt.lazy(ValueInitializer101.INSTANCE);
        lazyValue102 = LazyKt.lazy(ValueInitializer102.INSTANCE);
        lazyValue103 = LazyKt.lazy(ValueInitializer103.INSTANCE);
        lazyValue104 = LazyKt.lazy(ValueInitializer104.INSTANCE);
        lazyValue105 = LazyKt.lazy(ValueInitializer105.INSTANCE);
        lazyValue106 = LazyKt.lazy(ValueInitializer106.INSTANCE);
        lazyValue107 = LazyKt.lazy(ValueInitializer107.INSTANCE);
        // If reading any INSTANCE in this block throws, ConfigHolder's initialization aborts with
        // ExceptionInInitializerError. Every later use of the class then fails with
        // NoClassDefFoundError for the rest of the class loader's life, including reads of holders
        // that were already assigned.
        lazyValue108 = LazyKt.lazy(ValueInitializer108.INSTANCE);
        LazyKt.lazy(ValueInitializer109.INSTANCE);
        // Assigning in the static block rather than at the declaration does not change laziness.
        // The holder exists once initialization finishes, and ValueInitializer110 is still invoked
        // only on the first getValue.
        lazyValue110 = LazyKt.lazy(ValueInitializer110.INSTANCE);
        lazyValue111 = LazyKt.lazy(ValueInitializer111.INSTANCE);
        lazyValue112 = LazyKt.lazy(ValueInitializer112.INSTANCE);
        lazyValue113 = LazyKt.lazy(ValueInitializer113.INSTANCE);
        lazyValue114 = LazyKt.lazy(ValueInitializer114.INSTANCE);
        lazyValue115 = LazyKt.lazy(ValueInitializer115.INSTANCE);
        lazyValue116 = LazyKt.lazy(ValueInitializer116.INSTANCE);
        lazyValue117 = LazyKt.lazy(ValueInitializer117.INSTANCE);
        lazyValue118 = LazyKt.lazy(ValueInitializer118.INSTANCE);
        lazyValue119 = LazyKt.lazy(ValueInitializer119.INSTANCE);
        lazyValue120 = LazyKt.lazy(ValueInitializer120.INSTANCE);
        lazyValue121 = LazyKt.lazy(ValueInitializer121.INSTANCE);
        lazyValue122 = LazyKt.lazy(ValueInitializer122.INSTANCE);
        lazyValue123 = LazyKt.lazy(ValueInitializer123.INSTANCE);
        lazyValue124 = LazyKt.lazy(ValueInitializer124.INSTANCE);
        lazyValue125 = LazyKt.lazy(ValueInitializer125.INSTANCE);
        lazyValue126 = LazyKt.lazy(ValueInitializer126.INSTANCE);
        lazyValue127 = LazyKt.lazy(ValueInitializer127.INSTANCE);
        lazyValue128 = LazyKt.lazy(ValueInitializer128.INSTANCE);
        lazyValue129 = LazyKt.lazy(ValueInitializer129.INSTANCE);
        lazyValue130 = LazyKt.lazy(ValueInitializer130.INSTANCE);
        lazyValue131 = LazyKt.lazy(ValueInitializer131.INSTANCE);
        lazyValue132 = LazyKt.lazy(ValueInitializer132.INSTANCE);
        lazyValue133 = LazyKt.lazy(ValueInitializer133.INSTANCE);
        lazyValue134 = LazyKt.lazy(ValueInitializer134.INSTANCE);
        lazyValue135 = LazyKt.lazy(ValueInitializer135.INSTANCE);
        lazyValue136 = LazyKt.lazy(ValueInitializer136.INSTANCE);
        lazyValue137 = LazyKt.lazy(ValueInitializer137.INSTANCE);
        lazyValue138 = LazyKt.lazy(ValueInitializer138.INSTANCE);
        lazyValue139 = LazyKt.lazy(ValueInitializer139.INSTANCE);
        lazyValue140 = LazyKt.lazy(ValueInitializer140.INSTANCE);
        lazyValue141 = LazyKt.lazy(ValueInitializer141.INSTANCE);
        lazyValue142 = LazyKt.lazy(ValueInitializer142.INSTANCE);
        lazyValue143 = LazyKt.lazy(ValueInitializer143.INSTANCE);
        lazyValue144 = LazyKt.lazy(ValueInitializer144.INSTANCE);
        lazyValue145 = LazyKt.lazy(ValueInitializer145.INSTANCE);
        lazyValue146 = LazyKt.lazy(ValueInitializer146.INSTANCE);
        lazyValue147 = LazyKt.lazy(ValueInitializer147.INSTANCE);
        lazyValue148 = LazyKt.lazy(ValueInitializer148.INSTANCE);
        // LazyKt.lazy takes a Kotlin Function0 whose result type is erased here. A holder whose
        // initializer returns something other than a String does not fail at this line; it fails
        // later, at the cast in a getter or in the caller.
        lazyValue149 = LazyKt.lazy(ValueInitializer149.INSTANCE);
        LazyKt.lazy(ValueInitializer150.INSTANCE);
        // Each value is computed while the holder's own lock is held. Suppose ValueInitializer151
        // reaches lazyValue151.getValue() again. It re-enters the same monitor, finds the value
        // still unset and starts itself again rather than waiting, so an initializer must not read
        // its own holder.
        lazyValue151 = LazyKt.lazy(ValueInitializer151.INSTANCE);
        lazyValue152 = LazyKt.lazy(ValueInitializer152.INSTANCE);
        lazyValue153 = LazyKt.lazy(ValueInitializer153.INSTANCE);
        lazyValue154 = LazyKt.lazy(ValueInitializer154.INSTANCE);
        lazyValue155 = LazyKt.lazy(ValueInitializer155.INSTANCE);
        lazyValue156 = LazyKt.lazy(ValueInitializer156.INSTANCE);
        lazyValue157 = LazyKt.lazy(ValueInitializer157.INSTANCE);
        lazyValue158 = LazyKt.lazy(ValueInitializer158.INSTANCE);
        lazyValue159 = LazyKt.lazy(ValueInitializer159.INSTANCE);
        lazyValue160 = LazyKt.lazy(ValueInitializer160.INSTANCE);
        lazyValue161 = LazyKt.lazy(ValueInitializer161.INSTANCE);
        lazyValue162 = LazyKt.lazy(ValueInitializer162.INSTANCE);
        lazyValue163 = LazyKt.lazy(ValueInitializer163.INSTANCE);
        lazyValue164 = LazyKt.lazy(ValueInitializer164.INSTANCE);
        lazyValue165 = LazyKt.lazy(ValueInitializer165.INSTANCE);
        lazyValue166 = LazyKt.lazy(ValueInitializer166.INSTANCE);
        lazyValue167 = LazyKt.lazy(ValueInitializer167.INSTANCE);
        lazyValue168 = LazyKt.lazy(ValueInitializer168.INSTANCE);
        lazyValue169 = LazyKt.lazy(ValueInitializer169.INSTANCE);
        lazyValue170 = LazyKt.lazy(ValueInitializer170.INSTANCE);
        lazyValue171 = LazyKt.lazy(ValueInitializer171.INSTANCE);
        lazyValue172 = LazyKt.lazy(ValueInitializer172.INSTANCE);
        lazyValue173 = LazyKt.lazy(ValueInitializer173.INSTANCE);
        lazyValue174 = LazyKt.lazy(ValueInitializer174.INSTANCE);
        lazyValue175 = LazyKt.lazy(ValueInitializer175.INSTANCE);
        lazyValue176 = LazyKt.lazy(ValueInitializer176.INSTANCE);
        lazyValue177 = LazyKt.lazy(ValueInitializer177.INSTANCE);
        lazyValue178 = LazyKt.lazy(ValueInitializer178.INSTANCE);
        lazyValue179 = LazyKt.lazy(ValueInitializer179.INSTANCE);
        lazyValue180 = LazyKt.lazy(ValueInitializer180.INSTANCE);
        lazyValue181 = LazyKt.lazy(ValueInitializer181.INSTANCE);
        lazyValue182 = LazyKt.lazy(ValueInitializer182.INSTANCE);
        lazyValue183 = LazyKt.lazy(ValueInitializer183.INSTANCE);
        lazyValue184 = LazyKt.lazy(ValueInitializer184.INSTANCE);
        lazyValue185 = LazyKt.lazy(ValueInitializer185.INSTANCE);
        lazyValue186 = LazyKt.lazy(ValueInitializer186.INSTANCE);
        lazyValue187 = LazyKt.lazy(ValueInitializer187.INSTANCE);
        lazyValue188 = LazyKt.lazy(ValueInitializer188.INSTANCE);
        lazyValue189 = LazyKt.lazy(ValueInitializer189.INSTANCE);
        lazyValue190 = LazyKt.lazy(ValueInitializer190.INSTANCE);
        lazyValue191 = LazyKt.lazy(ValueInitializer191.INSTANCE);
        lazyValue192 = LazyKt.lazy(ValueInitializer192.INSTANCE);
        lazyValue193 = LazyKt.lazy(ValueInitializer193.INSTANCE);
        lazyValue194 = LazyKt.lazy(ValueInitializer194.INSTANCE);
        lazyValue195 = LazyKt.lazy(ValueInitializer195.INSTANCE);
        lazyValue196 = LazyKt.lazy(ValueInitializer196.INSTANCE);
        lazyValue197 = LazyKt.lazy(ValueInitializer197.INSTANCE);
        lazyValue198 = LazyKt.lazy(ValueInitializer198.INSTANCE);
        lazyValue199 = LazyKt.lazy(ValueInitializer199.INSTANCE);
        lazyValue200 = LazyKt.lazy(ValueInitializer200.INSTANCE);
        lazyValue201 = LazyKt.lazy(ValueInitializer201.INSTANCE);
        lazyValue202 = LazyKt.lazy(ValueInitializer202.INSTANCE);
        lazyValue203 = LazyKt.lazy(ValueInitializer203.INSTANCE);
        lazyValue204 = LazyKt.lazy(ValueInitializer204.INSTANCE);
        lazyValue205 = LazyKt.lazy(ValueInitializer205.INSTANCE);
        lazyValue206 = LazyKt.lazy(ValueInitializer206.INSTANCE);
        lazyValue207 = LazyKt.lazy(ValueInitializer207.INSTANCE);
        lazyValue208 = LazyKt.lazy(ValueInitializer208.INSTANCE);
        lazyValue209 = LazyKt.lazy(ValueInitializer209.INSTANCE);
        lazyValue210 = LazyKt.lazy(ValueInitializer210.INSTANCE);
        lazyValue211 = LazyKt.lazy(ValueInitializer211.INSTANCE);
        // lazyValue212 is read by getString212. Because every holder is a Kotlin Lazy, calling
        // isInitialized() on the field tells whether ValueInitializer212 has already produced its
        // value, without forcing it.
        lazyValue212 = LazyKt.lazy(ValueInitializer212.INSTANCE);
        LazyKt.lazy(ValueInitializer213.INSTANCE);
        lazyValue214 = LazyKt.lazy(ValueInitializer214.INSTANCE);
        lazyValue215 = LazyKt.lazy(ValueInitializer215.INSTANCE);
        lazyValue216 = LazyKt.lazy(ValueInitializer216.INSTANCE);
        lazyValue217 = LazyKt.lazy(ValueInitializer217.INSTANCE);
        lazyValue218 = LazyKt.lazy(ValueInitializer218.INSTANCE);
        lazyValue219 = LazyKt.lazy(ValueInitializer219.INSTANCE);
        lazyValue220 = LazyKt.lazy(ValueInitializer220.INSTANCE);
        lazyValue221 = LazyKt.lazy(ValueInitializer221.INSTANCE);
        lazyValue222 = LazyKt.lazy(ValueInitializer222.INSTANCE);
        lazyValue223 = LazyKt.lazy(ValueInitializer223.INSTANCE);
        lazyValue224 = LazyKt.lazy(ValueInitializer224.INSTANCE);
        lazyValue225 = LazyKt.lazy(ValueInitializer225.INSTANCE);
        lazyValue226 = LazyKt.lazy(ValueInitializer226.INSTANCE);
        lazyValue227 = LazyKt.lazy(ValueInitializer227.INSTANCE);
        lazyValue228 = LazyKt.lazy(ValueInitializer228.INSTANCE);
        lazyValue229 = LazyKt.lazy(ValueInitializer229.INSTANCE);
        lazyValue230 = LazyKt.lazy(ValueInitializer230.INSTANCE);
        lazyValue231 = LazyKt.lazy(ValueInitializer231.INSTANCE);
        lazyValue232 = LazyKt.lazy(ValueInitializer232.INSTANCE);
        lazyValue233 = LazyKt.lazy(ValueInitializer233.INSTANCE);
        lazyValue234 = LazyKt.lazy(ValueInitializer234.INSTANCE);
        lazyValue235 = LazyKt.lazy(ValueInitializer235.INSTANCE);
        lazyValue236 = LazyKt.lazy(ValueInitializer236.INSTANCE);
        lazyValue237 = LazyKt.lazy(ValueInitializer237.INSTANCE);
        lazyValue238 = LazyKt.lazy(ValueInitializer238.INSTANCE);
        lazyValue239 = LazyKt.lazy(ValueInitializer239.INSTANCE);
        lazyValue240 = LazyKt.lazy(ValueInitializer240.INSTANCE);
        lazyValue241 = LazyKt.lazy(ValueInitializer241.INSTANCE);
        lazyValue242 = LazyKt.lazy(ValueInitializer242.INSTANCE);
        lazyValue243 = LazyKt.lazy(ValueInitializer243.INSTANCE);
        lazyValue244 = LazyKt.lazy(ValueInitializer244.INSTANCE);
        lazyValue245 = LazyKt.lazy(ValueInitializer245.INSTANCE);
        lazyValue246 = LazyKt.lazy(ValueInitializer246.INSTANCE);
        lazyValue247 = LazyKt.lazy(ValueInitializer247.INSTANCE);
        lazyValue248 = LazyKt.lazy(ValueInitializer248.INSTANCE);
        lazyValue249 = LazyKt.lazy(ValueInitializer249.INSTANCE);
        lazyValue250 = LazyKt.lazy(ValueInitializer250.INSTANCE);
        lazyValue251 = LazyKt.lazy(ValueInitializer251.INSTANCE);
        lazyValue252 = LazyKt.lazy(ValueInitializer252.INSTANCE);
        lazyValue253 = LazyKt.lazy(ValueInitializer253.INSTANCE);
        lazyValue254 = LazyKt.lazy(ValueInitializer254.INSTANCE);
        lazyValue255 = LazyKt.lazy(ValueInitializer255.INSTANCE);
        lazyValue256 = LazyKt.lazy(ValueInitializer256.INSTANCE);
        lazyValue257 = LazyKt.lazy(ValueInitializer257.INSTANCE);
        lazyValue258 = LazyKt.lazy(ValueInitializer258.INSTANCE);
        lazyValue259 = LazyKt.lazy(ValueInitializer259.INSTANCE);
        lazyValue260 = LazyKt.lazy(ValueInitializer260.INSTANCE);
        lazyValue261 = LazyKt.lazy(ValueInitializer261.INSTANCE);
        lazyValue262 = LazyKt.lazy(ValueInitializer262.INSTANCE);
        lazyValue263 = LazyKt.lazy(ValueInitializer263.INSTANCE);
        lazyValue264 = LazyKt.lazy(ValueInitializer264.INSTANCE);
        lazyValue265 = LazyKt.lazy(ValueInitializer265.INSTANCE);
        lazyValue266 = LazyKt.lazy(ValueInitializer266.INSTANCE);
        lazyValue267 = LazyKt.lazy(ValueInitializer267.INSTANCE);
        lazyValue268 = LazyKt.lazy(ValueInitializer268.INSTANCE);
        lazyValue269 = LazyKt.lazy(ValueInitializer269.INSTANCE);
        lazyValue270 = LazyKt.lazy(ValueInitializer270.INSTANCE);
        lazyValue271 = LazyKt.lazy(ValueInitializer271.INSTANCE);
        lazyValue272 = LazyKt.lazy(ValueInitializer272.INSTANCE);
        lazyValue273 = LazyKt.lazy(ValueInitializer273.INSTANCE);
        lazyValue274 = LazyKt.lazy(ValueInitializer274.INSTANCE);
        lazyValue275 = LazyKt.lazy(ValueInitializer275.INSTANCE);
        lazyValue276 = LazyKt.lazy(ValueInitializer276.INSTANCE);
        lazyValue277 = LazyKt.lazy(ValueInitializer277.INSTANCE);
        lazyValue278 = LazyKt.lazy(ValueInitializer278.INSTANCE);
        lazyValue279 = LazyKt.lazy(ValueInitializer279.INSTANCE);
        lazyValue280 = LazyKt.lazy(ValueInitializer280.INSTANCE);
        lazyValue281 = LazyKt.lazy(ValueInitializer281.INSTANCE);
        lazyValue282 = LazyKt.lazy(ValueInitializer282.INSTANCE);
        lazyValue283 = LazyKt.lazy(ValueInitializer283.INSTANCE);
        lazyValue284 = LazyKt.lazy(ValueInitializer284.INSTANCE);
        lazyValue285 = LazyKt.lazy(ValueInitializer285.INSTANCE);
        lazyValue286 = LazyKt.lazy(ValueInitializer286.INSTANCE);
        lazyValue287 = LazyKt.lazy(ValueInitializer287.INSTANCE);
        lazyValue288 = LazyKt.lazy(ValueInitializer288.INSTANCE);
        lazyValue289 = LazyKt.lazy(ValueInitializer289.INSTANCE);
        lazyValue290 = LazyKt.lazy(ValueInitializer290.INSTANCE);
        lazyValue291 = LazyKt.lazy(ValueInitializer291.INSTANCE);
        lazyValue292 = LazyKt.lazy(ValueInitializer292.INSTANCE);
        lazyValue293 = LazyKt.lazy(ValueInitializer293.INSTANCE);
        lazyValue294 = LazyKt.lazy(ValueInitializer294.INSTANCE);
        lazyValue295 = LazyKt.lazy(ValueInitializer295.INSTANCE);
        lazyValue296 = LazyKt.lazy(ValueInitializer296.INSTANCE);
        lazyValue297 = LazyKt.lazy(ValueInitializer297.INSTANCE);
        lazyValue298 = LazyKt.lazy(ValueInitializer298.INSTANCE);
        lazyValue299 = LazyKt.lazy(ValueInitializer299.INSTANCE);
        lazyValue300 = LazyKt.lazy(ValueInitializer300.INSTANCE);
        lazyValue301 = LazyKt.lazy(ValueInitializer301.INSTANCE);
        lazyValue302 = LazyKt.lazy(ValueInitializer302.INSTANCE);
        lazyValue303 = LazyKt.lazy(ValueInitializer303.INSTANCE);
        lazyValue304 = LazyKt.lazy(ValueInitializer304.INSTANCE);
        lazyValue305 = LazyKt.lazy(ValueInitializer305.INSTANCE);
        lazyValue306 = LazyKt.lazy(ValueInitializer306.INSTANCE);
        lazyValue307 = LazyKt.lazy(ValueInitializer307.INSTANCE);
        lazyValue308 = LazyKt.lazy(ValueInitializer308.INSTANCE);
        lazyValue309 = LazyKt.lazy(ValueInitializer309.INSTANCE);
        lazyValue310 = LazyKt.lazy(ValueInitializer310.INSTANCE);
        lazyValue311 = LazyKt.lazy(ValueInitializer311.INSTANCE);
        lazyValue312 = LazyKt.lazy(ValueInitializer312.INSTANCE);
        lazyValue313 = LazyKt.lazy(ValueInitializer313.INSTANCE);
        lazyValue314 = LazyKt.lazy(ValueInitializer314.INSTANCE);
        lazyValue315 = LazyKt.lazy(ValueInitializer315.INSTANCE);
        lazyValue316 = LazyKt.lazy(ValueInitializer316.INSTANCE);
        lazyValue317 = LazyKt.lazy(ValueInitializer317.INSTANCE);
        lazyValue318 = LazyKt.lazy(ValueInitializer318.INSTANCE);
        lazyValue319 = LazyKt.lazy(ValueInitializer319.INSTANCE);
        lazyValue320 = LazyKt.lazy(ValueInitializer320.INSTANCE);
        lazyValue321 = LazyKt.lazy(ValueInitializer321.INSTANCE);
        lazyValue322 = LazyKt.lazy(ValueInitializer322.INSTANCE);
        lazyValue323 = LazyKt.lazy(ValueInitializer323.INSTANCE);
        lazyValue324 = LazyKt.lazy(ValueInitializer324.INSTANCE);
        lazyValue325 = LazyKt.lazy(ValueInitializer325.INSTANCE);
        lazyValue326 = LazyKt.lazy(ValueInitializer326.INSTANCE);
        lazyValue327 = LazyKt.lazy(ValueInitializer327.INSTANCE);
        lazyValue328 = LazyKt.lazy(ValueInitializer328.INSTANCE);
        lazyValue329 = LazyKt.lazy(ValueInitializer329.INSTANCE);
        lazyValue330 = LazyKt.lazy(ValueInitializer330.INSTANCE);
        lazyValue331 = LazyKt.lazy(ValueInitializer331.INSTANCE);
        lazyValue332 = LazyKt.lazy(ValueInitializer332.INSTANCE);
        lazyValue333 = LazyKt.lazy(ValueInitializer333.INSTANCE);
        lazyValue334 = LazyKt.lazy(ValueInitializer334.INSTANCE);
        lazyValue335 = LazyKt.lazy(ValueInitializer335.INSTANCE);
        lazyValue336 = LazyKt.lazy(ValueInitializer336.INSTANCE);
        lazyValue337 = LazyKt.lazy(ValueInitializer337.INSTANCE);
        lazyValue338 = LazyKt.lazy(ValueInitializer338.INSTANCE);
        lazyValue339 = LazyKt.lazy(ValueInitializer339.INSTANCE);
        lazyValue340 = LazyKt.lazy(ValueInitializer340.INSTANCE);
        lazyValue341 = LazyKt.lazy(ValueInitializer341.INSTANCE);
        lazyValue342 = LazyKt.lazy(ValueInitializer342.INSTANCE);
        lazyValue343 = LazyKt.lazy(ValueInitializer343.INSTANCE);
        lazyValue344 = LazyKt.lazy(ValueInitializer344.INSTANCE);
        lazyValue345 = LazyKt.lazy(ValueInitializer345.INSTANCE);
        lazyValue346 = LazyKt.lazy(ValueInitializer346.INSTANCE);
        lazyValue347 = LazyKt.lazy(ValueInitializer347.INSTANCE);
        lazyValue348 = LazyKt.lazy(ValueInitializer348.INSTANCE);
        lazyValue349 = LazyKt.lazy(ValueInitializer349.INSTANCE);
        lazyValue350 = LazyKt.lazy(ValueInitializer350.INSTANCE);
        lazyValue351 = LazyKt.lazy(ValueInitializer351.INSTANCE);
        lazyValue352 = LazyKt.lazy(ValueInitializer352.INSTANCE);
        lazyValue353 = LazyKt.lazy(ValueInitializer353.INSTANCE);
        lazyValue354 = LazyKt.lazy(ValueInitializer354.INSTANCE);
        lazyValue355 = LazyKt.lazy(ValueInitializer355.INSTANCE);
        lazyValue356 = LazyKt.lazy(ValueInitializer356.INSTANCE);
        lazyValue357 = LazyKt.lazy(ValueInitializer357.INSTANCE);
        lazyValue358 = LazyKt.lazy(ValueInitializer358.INSTANCE);
        lazyValue359 = LazyKt.lazy(ValueInitializer359.INSTANCE);
        lazyValue360 = LazyKt.lazy(ValueInitializer360.INSTANCE);
        lazyValue361 = LazyKt.lazy(ValueInitializer361.INSTANCE);
        lazyValue362 = LazyKt.lazy(ValueInitializer362.INSTANCE);
        lazyValue363 = LazyKt.lazy(ValueInitializer363.INSTANCE);
        lazyValue364 = LazyKt.lazy(ValueInitializer364.INSTANCE);
        lazyValue365 = LazyKt.lazy(ValueInitializer365.INSTANCE);
        lazyValue366 = LazyKt.lazy(ValueInitializer366.INSTANCE);
        lazyValue367 = LazyKt.lazy(ValueInitializer367.INSTANCE);
        lazyValue368 = LazyKt.lazy(ValueInitializer368.INSTANCE);
        lazyValue369 = LazyKt.lazy(ValueInitializer369.INSTANCE);
        lazyValue370 = LazyKt.lazy(ValueInitializer370.INSTANCE);
        lazyValue371 = LazyKt.lazy(ValueInitializer371.INSTANCE);
        lazyValue372 = LazyKt.lazy(ValueInitializer372.INSTANCE);
        lazyValue373 = LazyKt.lazy(ValueInitializer373.INSTANCE);
        lazyValue374 = LazyKt.lazy(ValueInitializer374.INSTANCE);
        lazyValue375 = LazyKt.lazy(ValueInitializer375.INSTANCE);
        lazyValue376 = LazyKt.lazy(ValueInitializer376.INSTANCE);
        lazyValue377 = LazyKt.lazy(ValueInitializer377.INSTANCE);
        lazyValue378 = LazyKt.lazy(ValueInitializer378.INSTANCE);
        lazyValue379 = LazyKt.lazy(ValueInitializer379.INSTANCE);
        lazyValue380 = LazyKt.lazy(ValueInitializer380.INSTANCE);
        lazyValue381 = LazyKt.lazy(ValueInitializer381.INSTANCE);
        lazyValue382 = LazyKt.lazy(ValueInitializer382.INSTANCE);
        lazyValue383 = LazyKt.lazy(ValueInitializer383.INSTANCE);
        lazyValue384 = LazyKt.lazy(ValueInitializer384.INSTANCE);
        lazyValue385 = LazyKt.lazy(ValueInitializer385.INSTANCE);
        lazyValue386 = LazyKt.lazy(ValueInitializer386.INSTANCE);
        lazyValue387 = LazyKt.lazy(ValueInitializer387.INSTANCE);
        lazyValue388 = LazyKt.lazy(ValueInitializer388.INSTANCE);
        lazyValue389 = LazyKt.lazy(ValueInitializer389.INSTANCE);
        lazyValue390 = LazyKt.lazy(ValueInitializer390.INSTANCE);
        lazyValue391 = LazyKt.lazy(ValueInitializer391.INSTANCE);
        lazyValue392 = LazyKt.lazy(ValueInitializer392.INSTANCE);
        lazyValue393 = LazyKt.lazy(ValueInitializer393.INSTANCE);
        lazyValue394 = LazyKt.lazy(ValueInitializer394.INSTANCE);
        // Assigns the holder behind getString395. The holder is built here, but its string is only
        // computed when that getter is first called.
        lazyValue395 = LazyKt.lazy(ValueInitializer395.INSTANCE);
        LazyKt.lazy(ValueInitializer396.INSTANCE);
        lazyValue397 = LazyKt.lazy(ValueInitializer397.INSTANCE);
        lazyValue398 = LazyKt.lazy(ValueInitializer398.INSTANCE);
        lazyValue399 = LazyKt.lazy(ValueInitializer399.INSTANCE);
        lazyValue400 = LazyKt.lazy(ValueInitializer400.INSTANCE);
        lazyValue401 = LazyKt.lazy(ValueInitializer401.INSTANCE);
        lazyValue402 = LazyKt.lazy(ValueInitializer402.INSTANCE);
        lazyValue403 = LazyKt.lazy(ValueInitializer403.INSTANCE);
        lazyValue404 = LazyKt.lazy(ValueInitializer404.INSTANCE);
        lazyValue405 = LazyKt.lazy(ValueInitializer405.INSTANCE);
        lazyValue406 = LazyKt.lazy(ValueInitializer406.INSTANCE);
        lazyValue407 = LazyKt.lazy(ValueInitializer407.INSTANCE);
        lazyValue408 = LazyKt.lazy(ValueInitializer408.INSTANCE);
        lazyValue409 = LazyKt.lazy(ValueInitializer409.INSTANCE);
        lazyValue410 = LazyKt.lazy(ValueInitializer410.INSTANCE);
        lazyValue411 = LazyKt.lazy(ValueInitializer411.INSTANCE);
        lazyValue412 = LazyKt.lazy(ValueInitializer412.INSTANCE);
        lazyValue413 = LazyKt.lazy(ValueInitializer413.INSTANCE);
        lazyValue414 = LazyKt.lazy(ValueInitializer414.INSTANCE);
        lazyValue415 = LazyKt.lazy(ValueInitializer415.INSTANCE);
        lazyValue416 = LazyKt.lazy(ValueInitializer416.INSTANCE);
        lazyValue417 = LazyKt.lazy(ValueInitializer417.INSTANCE);
        lazyValue418 = LazyKt.lazy(ValueInitializer418.INSTANCE);
        lazyValue419 = LazyKt.lazy(ValueInitializer419.INSTANCE);
        lazyValue420 = LazyKt.lazy(ValueInitializer420.INSTANCE);
        lazyValue421 = LazyKt.lazy(ValueInitializer421.INSTANCE);
        lazyValue422 = LazyKt.lazy(ValueInitializer422.INSTANCE);
        lazyValue423 = LazyKt.lazy(ValueInitializer423.INSTANCE);
        lazyValue424 = LazyKt.lazy(ValueInitializer424.INSTANCE);
        lazyValue425 = LazyKt.lazy(ValueInitializer425.INSTANCE);
        lazyValue426 = LazyKt.lazy(ValueInitializer426.INSTANCE);
        lazyValue427 = LazyKt.lazy(ValueInitializer427.INSTANCE);
        lazyValue428 = LazyKt.lazy(ValueInitializer428.INSTANCE);
        lazyValue429 = LazyKt.lazy(ValueInitializer429.INSTANCE);
        lazyValue430 = LazyKt.lazy(ValueInitializer430.INSTANCE);
        lazyValue431 = LazyKt.lazy(ValueInitializer431.INSTANCE);
        lazyValue432 = LazyKt.lazy(ValueInitializer432.INSTANCE);
        lazyValue433 = LazyKt.lazy(ValueInitializer433.INSTANCE);
        lazyValue434 = LazyKt.lazy(ValueInitializer434.INSTANCE);
        lazyValue435 = LazyKt.lazy(ValueInitializer435.INSTANCE);
        lazyValue436 = LazyKt.lazy(ValueInitializer436.INSTANCE);
        lazyValue437 = LazyKt.lazy(ValueInitializer437.INSTANCE);
        LazyKt.lazy(ValueInitializer438.INSTANCE);
        LazyKt.lazy(ValueInitializer439.INSTANCE);
        LazyKt.lazy(ValueInitializer440.INSTANCE);
        // lazyValue441 to lazyValue445 are the last assignments in the block. Once they run, every
        // blank final field in the numbered group holds a Lazy.
        lazyValue441 = LazyKt.lazy(ValueInitializer441.INSTANCE);
        lazyValue442 = LazyKt.lazy(ValueInitializer442.INSTANCE);
        lazyValue443 = LazyKt.lazy(ValueInitializer443.INSTANCE);
        lazyValue444 = LazyKt.lazy(ValueInitializer444.INSTANCE);
        // Last statement of the block. Once it completes, initialization moves on to the named
        // holders declared after the getters.
        lazyValue445 = LazyKt.lazy(ValueInitializer445.INSTANCE);
    }
    
    /**
     * 
     Methods
     */
    public static String getString055() {
        // The raw Lazy returns Object, so this cast is where the type is enforced. A null value
        // passes through as null. A value of any other type throws ClassCastException on every
        // call, because the stored object never changes.
        return (String)lazyValue055.getValue();
    }
    /**
     * Like each getString method, this is a typed view of one field and adds no caching of its
     * own. Example: the first getString207 call runs ValueInitializer207 once and stores its
     * String. A second call, from any thread, returns that same instance without running the
     * initializer again.
     */
    public static String getString207() {
        return (String)lazyValue207.getValue();
    }
    /**
     * If ValueInitializer113 throws, the synchronized Lazy stores nothing and the exception
     * reaches this caller. The next getString113 call runs the initializer again rather than
     * replaying the failure.
     */
    public static String getString113() {
        return (String)lazyValue113.getValue();
    }
    /**
     * Different getters lock different Lazy objects, so a first call here never waits on a
     * concurrent first call to getString189 or to any other getter.
     */
    public static String getString188() {
        return (String)lazyValue188.getValue();
    }
    /**
     * The first call to any static method of ConfigHolder, including this one, triggers class
     * initialization if it has not happened yet. That builds every holder before this body runs,
     * and then only lazyValue031's own initializer is invoked, through getValue.
     */
    public static String getString031() {
        return (String)lazyValue031.getValue();
    }
    /**
     * The getters are declared in no numeric order. Their order has no effect, since each one
     * touches only its own field.
     */
    public static String getString385() {
        return (String)lazyValue385.getValue();
    }
    public static String getString198() {
        return (String)lazyValue198.getValue();
    }
    public static String getString381() {
        return (String)lazyValue381.getValue();
    }
    /**
     * An initializer may read another holder's getter, which takes that other holder's lock while
     * its own is held. If two initializers read each other's holders from different threads, each
     * can end up waiting for the other.
     */
    public static String getString379() {
        return (String)lazyValue379.getValue();
    }
    /**
     * The getters cover only some of the numbered holders. The rest are reachable only through
     * their public fields, with the String cast left to the caller.
     */
    public static String getString212() {
        return (String)lazyValue212.getValue();
    }
    public static String getString395() {
        return (String)lazyValue395.getValue();
    }
    public static String getString190() {
        return (String)lazyValue190.getValue();
    }
    public static String getString380() {
        return (String)lazyValue380.getValue();
    }
    public static String getString189() {
        return (String)lazyValue189.getValue();
    }
    /**
     * Reads the holder assigned last in the static block. Outside ConfigHolder's own
     * initialization, lazyValue445 is already set when this runs.
     */
    public static String getString445() {
        return (String)lazyValue445.getValue();
    }
    public static String getString210() {
        return (String)lazyValue210.getValue();
    }
    public static String getString206() {
        return (String)lazyValue206.getValue();
    }
    /**
     * Takes no parameters and has no fallback: whatever ValueInitializer215 returns, null
     * included, is what every caller receives.
     */
    public static String getString215() {
        return (String)lazyValue215.getValue();
    }
    public static String getString410() {
        return (String)lazyValue410.getValue();
    }
    public static String getString383() {
        return (String)lazyValue383.getValue();
    }
    /**
     * One of the run of getters from getString378 to getString387, each reading the static-block
     * holder with the same number.
     */
    public static String getString378() {
        return (String)lazyValue378.getValue();
    }
    public static String getString051() {
        return (String)lazyValue051.getValue();
    }
    public static String getString409() {
        return (String)lazyValue409.getValue();
    }
    public static String getString400() {
        return (String)lazyValue400.getValue();
    }
    public static String getString021() {
        return (String)lazyValue021.getValue();
    }
    public static String getString387() {
        return (String)lazyValue387.getValue();
    }
    /**
     * The cast happens after getValue returns, outside the Lazy's lock. A ClassCastException here
     * leaves the stored value untouched, so every later call fails the same way.
     */
    public static String getString018() {
        return (String)lazyValue018.getValue();
    }
    public static String getString386() {
        return (String)lazyValue386.getValue();
    }
    public static String getString209() {
        return (String)lazyValue209.getValue();
    }
    public static String getString384() {
        return (String)lazyValue384.getValue();
    }
    public static String getString393() {
        return (String)lazyValue393.getValue();
    }
    public static String getString205() {
        return (String)lazyValue205.getValue();
    }
    public static String getString053() {
        return (String)lazyValue053.getValue();
    }
    /**
     * Last numbered getter. The named section that follows uses a different initializer, shared by
     * every named field and method.
     */
    public static String getString382() {
        return (String)lazyValue382.getValue();
    }

    // Named strings the SDK reads from here; hidden like the rest (see StringRegistry).
    public static final Lazy accurateLocationKey = LazyKt.lazy(StringRegistry.HIDDEN);
    /**
     * Named holders are created after the static block, in the order written. Each wraps the
     * StringRegistry.HIDDEN object read at that moment, but each field keeps its own Lazy. So
     * HIDDEN is invoked separately on the first getValue of every field, and each result is cached
     * only in that field.
     */
    public static final Lazy androidIdName = LazyKt.lazy(StringRegistry.HIDDEN);
    /**
     * No typed getter is declared for the named holders, so readers call getValue() on the field
     * and cast the Object themselves.
     */
    public static final Lazy apiKey = LazyKt.lazy(StringRegistry.HIDDEN);
    /**
     * Each named holder locks only itself. First reads of two different named holders on two
     * threads can therefore invoke StringRegistry.HIDDEN at the same time.
     */
    public static final Lazy appName = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy appStateKey = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy attestationTtlKeySource = LazyKt.lazy(StringRegistry.HIDDEN);
    /**
     * Unlike the Lazy fields around it, this method calls StringRegistry.HIDDEN.invoke() on every
     * call, with no caching and no lock. Any work inside invoke is repeated each time the method
     * is used.
     */
    public static String batchStorageSettings() {
        // The result is returned without a cast, so invoke's declared return type must already be
        // a String. A mismatch would stop compilation here rather than surface as a
        // ClassCastException, as it would in the numbered getters.
        return StringRegistry.HIDDEN.invoke();
    }
    public static final Lazy bootIdPath = LazyKt.lazy(StringRegistry.HIDDEN);
    /**
     * Same per-call pattern as batchStorageSettings: a caller that reads buildIdKey repeatedly
     * pays for a fresh invoke each time.
     */
    public static String buildIdKey() {
        return StringRegistry.HIDDEN.invoke();
    }
    public static final Lazy cacheKey = LazyKt.lazy(StringRegistry.HIDDEN);
    /**
     * cacheKey and cacheKeyName are separate holders with the same initializer. Reading one does
     * not compute or fill the other.
     */
    public static final Lazy cacheKeyName = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy classListKeyValue = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy classNameSource = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy configKeyName = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy connectTimeoutKey = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy defaultClass1Value = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy defaultClass2Value = LazyKt.lazy(StringRegistry.HIDDEN);
    /**
     * defaultId follows the method pattern, so it never keeps a value between calls and always
     * returns whatever invoke yields at that moment.
     */
    public static String defaultId() {
        return StringRegistry.HIDDEN.invoke();
    }
    /**
     * defaultPackage1Value through defaultPackage9Value are nine separate holders sharing one
     * initializer. Each caches its own result on its first read, so reading one leaves the others
     * uncomputed.
     */
    public static final Lazy defaultPackage1Value = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy defaultPackage2Value = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy defaultPackage3Value = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy defaultPackage4Value = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy defaultPackage5Value = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy defaultPackage6Value = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy defaultPackage7Value = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy defaultPackage8Value = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy defaultPackage9Value = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy deferredSessionName = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy excludedInstaller = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy exitInfoFlagKeyValue = LazyKt.lazy(StringRegistry.HIDDEN);
    /**
     * extensionOid is also a method, not a holder. Its result is produced anew on each call.
     */
    public static String extensionOid() {
        return StringRegistry.HIDDEN.invoke();
    }
    /**
     * A static, parameterless getKey that returns the freshly invoked result. It shares nothing
     * with the numbered getters beyond belonging to this class.
     */
    public static String getKey() {
        return StringRegistry.HIDDEN.invoke();
    }
    public static final Lazy gpsEnabledKey = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy infoFilePath = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy infoLineKey = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy installIdKey = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy keyAliasName = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy keyAliasPrefixSource = LazyKt.lazy(StringRegistry.HIDDEN);
    /**
     * lazyConfig is a holder like its neighbours. Its first getValue invokes StringRegistry.HIDDEN
     * once, and later reads reuse that value.
     */
    public static final Lazy lazyConfig = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy lazyKeyValue = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy locationFlag = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy logTag = LazyKt.lazy(StringRegistry.HIDDEN);
    /**
     * lookupKey1 to lookupKey11 are declared in text order, which places lookupKey10 and
     * lookupKey11 right after lookupKey1. Their position has no effect, and each one calls HIDDEN
     * afresh.
     */
    public static String lookupKey1() {
        return StringRegistry.HIDDEN.invoke();
    }
    public static String lookupKey10() {
        return StringRegistry.HIDDEN.invoke();
    }
    public static String lookupKey11() {
        return StringRegistry.HIDDEN.invoke();
    }
    public static String lookupKey2() {
        return StringRegistry.HIDDEN.invoke();
    }
    public static String lookupKey3() {
        return StringRegistry.HIDDEN.invoke();
    }
    public static String lookupKey4() {
        return StringRegistry.HIDDEN.invoke();
    }
    public static String lookupKey5() {
        return StringRegistry.HIDDEN.invoke();
    }
    public static String lookupKey6() {
        return StringRegistry.HIDDEN.invoke();
    }
    public static String lookupKey7() {
        return StringRegistry.HIDDEN.invoke();
    }
    public static String lookupKey8() {
        return StringRegistry.HIDDEN.invoke();
    }
    public static String lookupKey9() {
        return StringRegistry.HIDDEN.invoke();
    }
    /**
     * Field initializers placed among the methods still run during class initialization. Only
     * their textual order relative to the other static initializers matters, not their position
     * among methods.
     */
    public static final Lazy messageTag = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy metaDataKey = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy modeKey = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy nameConfig = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy networkEnabledKey = LazyKt.lazy(StringRegistry.HIDDEN);
    /**
     * packageKey is a method, while packageListKeyValue and packageNameSource below are cached
     * holders. Callers get per-call results from the first and once-computed results from the
     * others.
     */
    public static String packageKey() {
        return StringRegistry.HIDDEN.invoke();
    }
    public static final Lazy packageListKeyValue = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy packageNameSource = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy pidPathFormat = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy prefsName = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy primaryKeyName = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy probeLabel = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy providerKeyName = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy refreshIntervalKeySource = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy requestPath = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy requiredPermission = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy retryDelayKey = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy scanEnabledKeyValue = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy scopeKey = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy secondaryKeyName = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy sharedKey = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy signalCollectorName = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy signatureSource = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy sourceName = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy storageKeyLazy = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy storageKeyName = LazyKt.lazy(StringRegistry.HIDDEN);
    /**
     * timestampStoreKey follows the method pattern: no stored value, and a new invoke on every
     * call.
     */
    public static String timestampStoreKey() {
        return StringRegistry.HIDDEN.invoke();
    }
    public static final Lazy timingName = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy tokenKey = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy typeFiveFlagKey = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy typeFourFlagKey = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy typeSevenFlagKey = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy typeSixFlagKey = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy uploadEnabledKey = LazyKt.lazy(StringRegistry.HIDDEN);
    /**
     * Last static initializer of the class. Once it runs, ConfigHolder's initialization is
     * complete and every holder, numbered or named, exists, though the class itself has not
     * invoked any of their initializers.
     */
    public static final Lazy versionKey = LazyKt.lazy(StringRegistry.HIDDEN);
}
