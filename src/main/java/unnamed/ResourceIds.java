/*
 * Publishes three groups of int constants for other code to read: plain index values, int arrays
 * of resource ids, and view ids copied from the generated R.id class. Every array value lies in
 * one of two numeric bands, around 16842xxx–16844xxx or 2130968xxx–2130969xxx, and within each set
 * the values ascend. The index values run from 0 to 64, so an index is only meaningful against a
 * set long enough to hold it. The class has no methods. All its state is static final fields fixed
 * at class initialization, so no call order matters. The same id can sit at different positions in
 * different sets, so an index belongs to one set's layout, not to an id.
 */
package unnamed;

/**
 * Attribute resource id sets and index constants.
 */
public final class ResourceIds {

	/**
	 * Each ATTR_INDEX field is a static final int set from a literal, so it is a compile-time
	 * constant that javac copies into every class that reads it. A changed value reaches those
	 * callers only once they are recompiled too. The fields interleave climbing runs: ATTR_INDEX_1
	 * = 24, ATTR_INDEX_6 = 25 and ATTR_INDEX_12 = 26. Each value is written out by hand, so
	 * inserting or reordering fields shifts no numbers.
	 */
	public static final int ATTR_INDEX_1 = 24;
	public static final int ATTR_INDEX_2 = 1;
	/**
	 * Values repeat freely: ATTR_INDEX_3, ATTR_INDEX_7 and many later fields are all 0. Equal
	 * values do not make two fields interchangeable, because each one is read as a position in
	 * whichever set it is used with. The value 0 names the first slot of any non-empty set and
	 * fails only on the empty ATTR_SET_4.
	 */
	public static final int ATTR_INDEX_3 = 0;
	public static final int ATTR_INDEX_4 = 1;
	public static final int ATTR_INDEX_5 = 19;
	public static final int ATTR_INDEX_6 = 25;
	public static final int ATTR_INDEX_7 = 0;
	public static final int ATTR_INDEX_8 = 2;
	public static final int ATTR_INDEX_9 = 1;
	public static final int ATTR_INDEX_10 = 2;
	public static final int ATTR_INDEX_11 = 20;
	public static final int ATTR_INDEX_12 = 26;
	public static final int ATTR_INDEX_13 = 1;
	public static final int ATTR_INDEX_14 = 3;
	public static final int ATTR_INDEX_15 = 2;
	public static final int ATTR_INDEX_16 = 3;
	public static final int ATTR_INDEX_17 = 21;
	public static final int ATTR_INDEX_18 = 27;
	public static final int ATTR_INDEX_19 = 4;
	public static final int ATTR_INDEX_20 = 3;
	public static final int ATTR_INDEX_21 = 4;
	public static final int ATTR_INDEX_22 = 22;
	public static final int ATTR_INDEX_23 = 28;
	public static final int ATTR_INDEX_24 = 6;
	public static final int ATTR_INDEX_25 = 4;
	public static final int ATTR_INDEX_26 = 5;
	public static final int ATTR_INDEX_27 = 23;
	public static final int ATTR_INDEX_28 = 29;
	public static final int ATTR_INDEX_29 = 7;
	public static final int ATTR_INDEX_30 = 5;
	public static final int ATTR_INDEX_31 = 6;
	public static final int ATTR_INDEX_32 = 24;
	/**
	 * A second run starts around here: ATTR_INDEX_32 = 24, ATTR_INDEX_39 = 25, ATTR_INDEX_44 = 26,
	 * ATTR_INDEX_49 = 27 and ATTR_INDEX_54 = 28. Like the first run, these are independent
	 * literals. Editing one leaves its neighbours as they are.
	 */
	public static final int ATTR_INDEX_33 = 0;
	public static final int ATTR_INDEX_34 = 30;
	public static final int ATTR_INDEX_35 = 0;
	public static final int ATTR_INDEX_36 = 8;
	public static final int ATTR_INDEX_37 = 6;
	public static final int ATTR_INDEX_38 = 7;
	public static final int ATTR_INDEX_39 = 25;
	public static final int ATTR_INDEX_40 = 31;
	public static final int ATTR_INDEX_41 = 1;
	public static final int ATTR_INDEX_42 = 9;
	public static final int ATTR_INDEX_43 = 7;
	public static final int ATTR_INDEX_44 = 26;
	public static final int ATTR_INDEX_45 = 0;
	public static final int ATTR_INDEX_46 = 32;
	public static final int ATTR_INDEX_47 = 2;
	public static final int ATTR_INDEX_48 = 8;
	public static final int ATTR_INDEX_49 = 27;
	public static final int ATTR_INDEX_50 = 1;
	public static final int ATTR_INDEX_51 = 33;
	public static final int ATTR_INDEX_52 = 0;
	public static final int ATTR_INDEX_53 = 9;
	public static final int ATTR_INDEX_54 = 28;
	public static final int ATTR_INDEX_55 = 2;
	public static final int ATTR_INDEX_56 = 34;
	public static final int ATTR_INDEX_57 = 1;
	public static final int ATTR_INDEX_58 = 10;
	public static final int ATTR_INDEX_59 = 29;
	public static final int ATTR_INDEX_60 = 3;
	public static final int ATTR_INDEX_61 = 35;
	public static final int ATTR_INDEX_62 = 2;
	public static final int ATTR_INDEX_63 = 30;
	public static final int ATTR_INDEX_64 = 4;
	public static final int ATTR_INDEX_65 = 36;
	public static final int ATTR_INDEX_66 = 3;
	public static final int ATTR_INDEX_67 = 31;
	public static final int ATTR_INDEX_68 = 5;
	public static final int ATTR_INDEX_69 = 37;
	public static final int ATTR_INDEX_70 = 4;
	public static final int ATTR_INDEX_71 = 32;
	public static final int ATTR_INDEX_72 = 6;
	public static final int ATTR_INDEX_73 = 39;
	public static final int ATTR_INDEX_74 = 5;
	public static final int ATTR_INDEX_75 = 33;
	public static final int ATTR_INDEX_76 = 7;
	public static final int ATTR_INDEX_77 = 40;
	public static final int ATTR_INDEX_78 = 6;
	public static final int ATTR_INDEX_79 = 34;
	public static final int ATTR_INDEX_80 = 8;
	public static final int ATTR_INDEX_81 = 41;
	public static final int ATTR_INDEX_82 = 7;
	public static final int ATTR_INDEX_83 = 35;
	public static final int ATTR_INDEX_84 = 9;
	public static final int ATTR_INDEX_85 = 8;
	/**
	 * Another run climbs from 0 here: ATTR_INDEX_86 = 0, ATTR_INDEX_91 = 1, ATTR_INDEX_96 = 2, and
	 * so on up to ATTR_INDEX_130 = 10. Small values like these are in range for most sets.
	 * ATTR_INDEX_130 = 10, for instance, needs a set of at least 11 entries.
	 */
	public static final int ATTR_INDEX_86 = 0;
	public static final int ATTR_INDEX_87 = 36;
	public static final int ATTR_INDEX_88 = 10;
	public static final int ATTR_INDEX_89 = 0;
	public static final int ATTR_INDEX_90 = 9;
	public static final int ATTR_INDEX_91 = 1;
	public static final int ATTR_INDEX_92 = 37;
	public static final int ATTR_INDEX_93 = 11;
	public static final int ATTR_INDEX_94 = 1;
	public static final int ATTR_INDEX_95 = 0;
	public static final int ATTR_INDEX_96 = 2;
	public static final int ATTR_INDEX_97 = 38;
	public static final int ATTR_INDEX_98 = 12;
	public static final int ATTR_INDEX_99 = 2;
	public static final int ATTR_INDEX_100 = 3;
	public static final int ATTR_INDEX_101 = 39;
	public static final int ATTR_INDEX_102 = 13;
	public static final int ATTR_INDEX_103 = 3;
	public static final int ATTR_INDEX_104 = 0;
	public static final int ATTR_INDEX_105 = 4;
	public static final int ATTR_INDEX_106 = 40;
	public static final int ATTR_INDEX_107 = 14;
	public static final int ATTR_INDEX_108 = 4;
	public static final int ATTR_INDEX_109 = 1;
	public static final int ATTR_INDEX_110 = 5;
	public static final int ATTR_INDEX_111 = 41;
	public static final int ATTR_INDEX_112 = 15;
	public static final int ATTR_INDEX_113 = 5;
	public static final int ATTR_INDEX_114 = 6;
	public static final int ATTR_INDEX_115 = 42;
	public static final int ATTR_INDEX_116 = 16;
	public static final int ATTR_INDEX_117 = 6;
	public static final int ATTR_INDEX_118 = 0;
	public static final int ATTR_INDEX_119 = 7;
	public static final int ATTR_INDEX_120 = 43;
	public static final int ATTR_INDEX_121 = 1;
	public static final int ATTR_INDEX_122 = 0;
	public static final int ATTR_INDEX_123 = 8;
	public static final int ATTR_INDEX_124 = 44;
	public static final int ATTR_INDEX_125 = 0;
	public static final int ATTR_INDEX_126 = 9;
	public static final int ATTR_INDEX_127 = 45;
	public static final int ATTR_INDEX_128 = 0;
	public static final int ATTR_INDEX_129 = 0;
	public static final int ATTR_INDEX_130 = 10;
	public static final int ATTR_INDEX_131 = 46;
	public static final int ATTR_INDEX_132 = 0;
	public static final int ATTR_INDEX_133 = 1;
	public static final int ATTR_INDEX_134 = 0;
	public static final int ATTR_INDEX_135 = 1;
	public static final int ATTR_INDEX_136 = 0;
	public static final int ATTR_INDEX_137 = 12;
	public static final int ATTR_INDEX_138 = 47;
	public static final int ATTR_INDEX_139 = 1;
	public static final int ATTR_INDEX_140 = 1;
	public static final int ATTR_INDEX_141 = 1;
	public static final int ATTR_INDEX_142 = 14;
	public static final int ATTR_INDEX_143 = 48;
	public static final int ATTR_INDEX_144 = 2;
	public static final int ATTR_INDEX_145 = 0;
	public static final int ATTR_INDEX_146 = 2;
	public static final int ATTR_INDEX_147 = 0;
	public static final int ATTR_INDEX_148 = 2;
	public static final int ATTR_INDEX_149 = 49;
	public static final int ATTR_INDEX_150 = 3;
	public static final int ATTR_INDEX_151 = 1;
	public static final int ATTR_INDEX_152 = 3;
	public static final int ATTR_INDEX_153 = 1;
	public static final int ATTR_INDEX_154 = 3;
	public static final int ATTR_INDEX_155 = 0;
	public static final int ATTR_INDEX_156 = 50;
	public static final int ATTR_INDEX_157 = 4;
	public static final int ATTR_INDEX_158 = 2;
	public static final int ATTR_INDEX_159 = 4;
	public static final int ATTR_INDEX_160 = 2;
	public static final int ATTR_INDEX_161 = 4;
	public static final int ATTR_INDEX_162 = 51;
	public static final int ATTR_INDEX_163 = 5;
	public static final int ATTR_INDEX_164 = 5;
	public static final int ATTR_INDEX_165 = 5;
	public static final int ATTR_INDEX_166 = 0;
	public static final int ATTR_INDEX_167 = 52;
	public static final int ATTR_INDEX_168 = 6;
	public static final int ATTR_INDEX_169 = 6;
	public static final int ATTR_INDEX_170 = 0;
	public static final int ATTR_INDEX_171 = 6;
	public static final int ATTR_INDEX_172 = 1;
	public static final int ATTR_INDEX_173 = 53;
	public static final int ATTR_INDEX_174 = 7;
	public static final int ATTR_INDEX_175 = 7;
	public static final int ATTR_INDEX_176 = 1;
	public static final int ATTR_INDEX_177 = 7;
	public static final int ATTR_INDEX_178 = 2;
	public static final int ATTR_INDEX_179 = 54;
	public static final int ATTR_INDEX_180 = 8;
	public static final int ATTR_INDEX_181 = 8;
	public static final int ATTR_INDEX_182 = 2;
	public static final int ATTR_INDEX_183 = 8;
	public static final int ATTR_INDEX_184 = 3;
	public static final int ATTR_INDEX_185 = 57;
	public static final int ATTR_INDEX_186 = 0;
	public static final int ATTR_INDEX_187 = 9;
	public static final int ATTR_INDEX_188 = 9;
	public static final int ATTR_INDEX_189 = 9;
	public static final int ATTR_INDEX_190 = 4;
	public static final int ATTR_INDEX_191 = 58;
	public static final int ATTR_INDEX_192 = 1;
	public static final int ATTR_INDEX_193 = 10;
	public static final int ATTR_INDEX_194 = 10;
	public static final int ATTR_INDEX_195 = 5;
	public static final int ATTR_INDEX_196 = 59;
	public static final int ATTR_INDEX_197 = 2;
	public static final int ATTR_INDEX_198 = 11;
	public static final int ATTR_INDEX_199 = 11;
	public static final int ATTR_INDEX_200 = 0;
	public static final int ATTR_INDEX_201 = 0;
	public static final int ATTR_INDEX_202 = 6;
	public static final int ATTR_INDEX_203 = 60;
	public static final int ATTR_INDEX_204 = 3;
	public static final int ATTR_INDEX_205 = 12;
	public static final int ATTR_INDEX_206 = 12;
	public static final int ATTR_INDEX_207 = 1;
	public static final int ATTR_INDEX_208 = 1;
	public static final int ATTR_INDEX_209 = 7;
	public static final int ATTR_INDEX_210 = 61;
	public static final int ATTR_INDEX_211 = 4;
	public static final int ATTR_INDEX_212 = 13;
	public static final int ATTR_INDEX_213 = 13;
	public static final int ATTR_INDEX_214 = 2;
	public static final int ATTR_INDEX_215 = 2;
	public static final int ATTR_INDEX_216 = 8;
	public static final int ATTR_INDEX_217 = 62;
	public static final int ATTR_INDEX_218 = 5;
	public static final int ATTR_INDEX_219 = 14;
	public static final int ATTR_INDEX_220 = 14;
	/**
	 * At 64, ATTR_INDEX_229 is the largest index value in the class. It is valid only for sets
	 * with 65 or more entries. ATTR_SET_120 has exactly 65, so 64 lands on its last entry. Against
	 * ATTR_SET_26, with 42 entries, it would throw ArrayIndexOutOfBoundsException.
	 */
	public static final int ATTR_INDEX_221 = 3;
	public static final int ATTR_INDEX_222 = 9;
	public static final int ATTR_INDEX_223 = 63;
	public static final int ATTR_INDEX_224 = 6;
	public static final int ATTR_INDEX_225 = 15;
	public static final int ATTR_INDEX_226 = 15;
	public static final int ATTR_INDEX_227 = 4;
	public static final int ATTR_INDEX_228 = 10;
	public static final int ATTR_INDEX_229 = 64;
	public static final int ATTR_INDEX_230 = 7;
	public static final int ATTR_INDEX_231 = 16;
	public static final int ATTR_INDEX_232 = 16;
	public static final int ATTR_INDEX_233 = 5;
	public static final int ATTR_INDEX_234 = 11;
	public static final int ATTR_INDEX_235 = 17;
	public static final int ATTR_INDEX_236 = 19;
	public static final int ATTR_INDEX_237 = 6;
	public static final int ATTR_INDEX_238 = 12;
	public static final int ATTR_INDEX_239 = 0;
	public static final int ATTR_INDEX_240 = 18;
	public static final int ATTR_INDEX_241 = 20;
	public static final int ATTR_INDEX_242 = 9;
	public static final int ATTR_INDEX_243 = 13;
	public static final int ATTR_INDEX_244 = 1;
	public static final int ATTR_INDEX_245 = 0;
	public static final int ATTR_INDEX_246 = 19;
	public static final int ATTR_INDEX_247 = 0;
	public static final int ATTR_INDEX_248 = 10;
	public static final int ATTR_INDEX_249 = 14;
	public static final int ATTR_INDEX_250 = 2;
	public static final int ATTR_INDEX_251 = 1;
	public static final int ATTR_INDEX_252 = 20;
	public static final int ATTR_INDEX_253 = 1;
	public static final int ATTR_INDEX_254 = 0;
	public static final int ATTR_INDEX_255 = 15;
	public static final int ATTR_INDEX_256 = 21;
	public static final int ATTR_INDEX_257 = 1;
	public static final int ATTR_INDEX_258 = 16;
	public static final int ATTR_INDEX_259 = 22;
	public static final int ATTR_INDEX_260 = 2;
	public static final int ATTR_INDEX_261 = 17;
	public static final int ATTR_INDEX_262 = 23;
	public static final int ATTR_INDEX_263 = 0;
	public static final int ATTR_INDEX_264 = 0;
	/**
	 * ATTR_INDEX_265 = 18 is the last index constant. It fits any set of at least 19 entries, such
	 * as ATTR_SET_1 with 29 or ATTR_SET_17 with 22. Against ATTR_SET_16, which holds 7, it would
	 * throw ArrayIndexOutOfBoundsException.
	 */
	public static final int ATTR_INDEX_265 = 18;

	/**
	 * ATTR_SET_1 holds 29 ids, so positions 0 to 28 are valid. Counting from the start, 2130969085
	 * sits at position 13. The final modifier fixes only the array reference, so every reader
	 * shares this one array object. Writing into an element would change it for all other readers.
	 */
	public static final int[] ATTR_SET_1 = {
		2130968651, 2130968659, 2130968660, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840,
		2130968841, 2130968922, 2130968946, 2130968947, 2130968981, 2130969085, 2130969092, 2130969099,
		2130969100, 2130969103, 2130969125, 2130969148, 2130969268, 2130969375, 2130969439, 2130969448,
		2130969449, 2130969575, 2130969579, 2130969682, 2130969694
	};

	/**
	 * A one-element set: its only valid position is 0. Only index constants equal to 0 can be used
	 * with it without an ArrayIndexOutOfBoundsException. The same value, 16842931, also opens
	 * ATTR_SET_40 and ATTR_SET_62.
	 */
	public static final int[] ATTR_SET_2 = {
		16842931
	};

	/**
	 * Also a single entry, so only position 0 is valid. The value 16843071 recurs inside larger
	 * sets at other positions. It is position 0 of ATTR_SET_25 but position 11 of ATTR_SET_35.
	 */
	public static final int[] ATTR_SET_3 = {
		16843071
	};

	/**
	 * new int[0] gives an array of length 0, so no index at all, not even 0, is valid here. A loop
	 * over it runs zero times. It is also a distinct object from every other empty array.
	 */
	public static final int[] ATTR_SET_4 = new int[0];

	/**
	 * Five of these six ids also appear in ATTR_SET_1, but at different positions. 2130969085 is
	 * position 3 here and position 13 there. An index written for one set therefore cannot be
	 * reused for the other.
	 */
	public static final int[] ATTR_SET_5 = {
		2130968651, 2130968659, 2130968783, 2130969085, 2130969579, 2130969694
	};

	public static final int[] ATTR_SET_6 = {
		2130969004, 2130969133
	};

	/**
	 * One smaller-band value comes first, then seven larger-band values. The two bands never
	 * overlap numerically, so ascending order puts every smaller-band id ahead of every
	 * larger-band one. That holds in each mixed set.
	 */
	public static final int[] ATTR_SET_7 = {
		16842994, 2130968709, 2130968710, 2130969256, 2130969257, 2130969366, 2130969518, 2130969524
	};

	/**
	 * These six values, in the same order, make up ATTR_SET_111 as well. The two are separate
	 * array objects, so an index valid here is valid there too, but a change to one array does not
	 * reach the other.
	 */
	public static final int[] ATTR_SET_8 = {
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};

	/**
	 * Two entries, positions 0 and 1. Its second value, 16843161, is also the first value of
	 * ATTR_SET_10 and the only value of ATTR_SET_112.
	 */
	public static final int[] ATTR_SET_9 = {
		16842960, 16843161
	};

	public static final int[] ATTR_SET_10 = {
		16843161, 16843849, 16843850, 16843851
	};

	public static final int[] ATTR_SET_11 = {
		16842964, 16843919, 16844096, 2130968981, 2130969005, 2130969246, 2130969247, 2130969567
	};

	public static final int[] ATTR_SET_12 = {
		2130969557, 2130969558, 2130969561, 2130969562
	};

	public static final int[] ATTR_SET_13 = {
		2130969243, 2130969244
	};

	public static final int[] ATTR_SET_14 = {
		16843033, 2130969546, 2130969680, 2130969681
	};

	public static final int[] ATTR_SET_15 = {
		16843074, 2130969676, 2130969677, 2130969678
	};

	/**
	 * All seven ids are in the smaller band. Valid positions run from 0 to 6, so an index such as
	 * ATTR_INDEX_265 = 18 falls outside this set.
	 */
	public static final int[] ATTR_SET_16 = {
		16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
	};

	/**
	 * 22 entries, positions 0 to 21. It begins with 16842804, as ATTR_SET_16, ATTR_SET_26,
	 * ATTR_SET_77, ATTR_SET_121 and ATTR_SET_123 do. Being the smallest value in the set, 16842804
	 * takes position 0 in each of them.
	 */
	public static final int[] ATTR_SET_17 = {
		16842804, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968957, 2130968959,
		2130968961, 2130968963, 2130968967, 2130968968, 2130968970, 2130968972, 2130968984, 2130969036,
		2130969062, 2130969071, 2130969172, 2130969249, 2130969620, 2130969650
	};

	/**
	 * At 127 entries, positions 0 to 126, this is the largest set in the class. Every index
	 * constant, up to 64, is therefore in range for it. Only two entries are from the smaller
	 * band, so the larger-band values start at position 2.
	 */
	public static final int[] ATTR_SET_18 = {
		16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
		2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591,
		2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
		2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
		2130968608, 2130968609, 2130968615, 2130968623, 2130968624, 2130968625, 2130968626, 2130968644,
		2130968685, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968712, 2130968713,
		2130968732, 2130968741, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796,
		2130968797, 2130968804, 2130968805, 2130968812, 2130968852, 2130968943, 2130968944, 2130968945,
		2130968948, 2130968950, 2130968975, 2130968976, 2130968978, 2130968979, 2130968980, 2130969099,
		2130969114, 2130969252, 2130969253, 2130969254, 2130969255, 2130969258, 2130969259, 2130969260,
		2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969407, 2130969408,
		2130969409, 2130969438, 2130969440, 2130969453, 2130969456, 2130969457, 2130969458, 2130969483,
		2130969498, 2130969499, 2130969500, 2130969538, 2130969539, 2130969586, 2130969631, 2130969633,
		2130969634, 2130969635, 2130969637, 2130969638, 2130969639, 2130969640, 2130969644, 2130969645,
		2130969701, 2130969702, 2130969703, 2130969704, 2130969738, 2130969747, 2130969748, 2130969749,
		2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756
	};

	public static final int[] ATTR_SET_19 = {
		2130968652, 2130968664, 2130968666, 2130969101, 2130969321, 2130969383, 2130969737
	};

	public static final int[] ATTR_SET_20 = {
		16843065, 2130969090, 2130969128, 2130969334, 2130969511, 2130969513, 2130969711, 2130969714,
		2130969716
	};

	/**
	 * 11 entries. Its last three, 2130969400, 2130969402 and 2130969403, are also the first three
	 * of ATTR_SET_54, at positions 0 to 2 there against 8 to 10 here.
	 */
	public static final int[] ATTR_SET_21 = {
		2130968661, 2130968981, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969093,
		2130969400, 2130969402, 2130969403
	};

	public static final int[] ATTR_SET_22 = {
		2130969143
	};

	/**
	 * 18 entries, positions 0 to 17. Two smaller-band ids come first, so the first larger-band
	 * value, 2130968661, sits at position 2. The same id is position 0 of ATTR_SET_21.
	 */
	public static final int[] ATTR_SET_23 = {
		16843039, 16843840, 2130968661, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679,
		2130968681, 2130968682, 2130968683, 2130969078, 2130969400, 2130969402, 2130969403, 2130969406,
		2130969505, 2130969508
	};

	public static final int[] ATTR_SET_24 = {
		2130968628
	};

	public static final int[] ATTR_SET_25 = {
		16843071, 16843072, 2130968720, 2130968721, 2130968722, 2130968724, 2130968725, 2130968726,
		2130968842, 2130968843, 2130968845, 2130968846, 2130968848
	};

	/**
	 * 42 entries, valid positions 0 to 41. Seven smaller-band ids fill positions 0 to 6, and the
	 * larger band starts at position 7 with 2130968735. Any index constant above 41, such as
	 * ATTR_INDEX_229 = 64, falls outside it.
	 */
	public static final int[] ATTR_SET_26 = {
		16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968735, 2130968736,
		2130968739, 2130968740, 2130968742, 2130968743, 2130968744, 2130968746, 2130968747, 2130968748,
		2130968749, 2130968750, 2130968751, 2130968752, 2130968757, 2130968758, 2130968759, 2130968761,
		2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968994,
		2130969091, 2130969104, 2130969108, 2130969468, 2130969505, 2130969508, 2130969515, 2130969646,
		2130969652
	};

	/**
	 * Seven entries. Two of them, 2130969501 and 2130969526, also form the tail of ATTR_SET_69.
	 * They sit at positions 4 and 6 here but positions 1 and 2 there.
	 */
	public static final int[] ATTR_SET_27 = {
		2130968734, 2130968753, 2130968754, 2130968755, 2130969501, 2130969525, 2130969526
	};

	public static final int[] ATTR_SET_28 = {
		2130969129, 2130969131, 2130969132
	};

	public static final int[] ATTR_SET_29 = {
		2130968771, 2130968774
	};

	public static final int[] ATTR_SET_30 = {
		2130968772, 2130969313, 2130969502
	};

	public static final int[] ATTR_SET_31 = {
		2130968787, 2130968788, 2130968850, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011,
		2130969012, 2130969013, 2130969016, 2130969073, 2130969324, 2130969476, 2130969478, 2130969568,
		2130969682, 2130969684, 2130969685, 2130969700
	};

	public static final int[] ATTR_SET_32 = {
		2130969183, 2130969184
	};

	public static final int[] ATTR_SET_33 = {
		16843173, 16843551, 16844359, 2130968629, 2130969168
	};

	public static final int[] ATTR_SET_34 = {
		16843015, 2130968707, 2130968714, 2130968715
	};

	/**
	 * 102 entries, positions 0 to 101. Its first 13 values match ATTR_SET_38 exactly. 16843551 is
	 * position 13 here but position 15 in ATTR_SET_38, because that set adds 16843189 and 16843190
	 * before it. It also ends with 2130969739, which ATTR_SET_38 lacks.
	 */
	public static final int[] ATTR_SET_35 = {
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
		16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
		2130968634, 2130968670, 2130968671, 2130968672, 2130968728, 2130968831, 2130968832, 2130968955,
		2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049,
		2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969056, 2130969057, 2130969058,
		2130969059, 2130969060, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
		2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
		2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
		2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214,
		2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222,
		2130969223, 2130969224, 2130969225, 2130969226, 2130969229, 2130969230, 2130969231, 2130969232,
		2130969233, 2130969234, 2130969235, 2130969236, 2130969360, 2130969361, 2130969417, 2130969426,
		2130969720, 2130969722, 2130969739
	};

	/**
	 * 91 entries, positions 0 to 90. It shares long runs with ATTR_SET_35 and ATTR_SET_38 but
	 * differs early on, for example 16842965 at position 1. Positions therefore do not carry over
	 * between these three sets.
	 */
	public static final int[] ATTR_SET_36 = {
		16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
		16843071, 16843072, 16843699, 16843700, 16843840, 2130968670, 2130968671, 2130968672, 2130968728,
		2130968828, 2130968831, 2130968832, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046,
		2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054,
		2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969175, 2130969185, 2130969186,
		2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194,
		2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
		2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
		2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
		2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
		2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236,
		2130969241
	};

	public static final int[] ATTR_SET_37 = {
		2130968834, 2130969431
	};

	/**
	 * 112 entries, positions 0 to 111. Besides 16843189 and 16843190, it has 2130968941 between
	 * 2130968832 and 2130968955, which ATTR_SET_35 lacks. Every later entry is shifted by three
	 * against ATTR_SET_35, up to where ATTR_SET_35 adds its own extra final value.
	 */
	public static final int[] ATTR_SET_38 = {
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
		16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
		16843770, 16843840, 2130968634, 2130968670, 2130968671, 2130968672, 2130968728, 2130968831,
		2130968832, 2130968941, 2130968955, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046,
		2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054,
		2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969185, 2130969186, 2130969187,
		2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195,
		2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
		2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211,
		2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219,
		2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969229,
		2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969360,
		2130969361, 2130969417, 2130969426, 2130969720, 2130969722
	};

	public static final int[] ATTR_SET_39 = {
		2130969167, 2130969566
	};

	public static final int[] ATTR_SET_40 = {
		16842931, 2130969178, 2130969179, 2130969182, 2130969228, 2130969237, 2130969239
	};

	public static final int[] ATTR_SET_41 = {
		2130968643, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968923,
		2130968924
	};

	public static final int[] ATTR_SET_42 = {
		2130968640, 2130968641, 2130968668, 2130968790, 2130968964, 2130969077, 2130969537, 2130969664
	};

	public static final int[] ATTR_SET_43 = {
		2130968786, 2130968981, 2130969014, 2130969091, 2130969515, 2130969523
	};

	public static final int[] ATTR_SET_44 = {
		2130968673, 2130968674
	};

	public static final int[] ATTR_SET_45 = {
		16842766, 2130968661, 2130968662, 2130968684, 2130968981, 2130968994, 2130969022, 2130969023,
		2130969091, 2130969102, 2130969323, 2130969446, 2130969468, 2130969505, 2130969508, 2130969515,
		2130969731
	};

	/**
	 * The single value 2130968673 is also position 0 of ATTR_SET_44, so index 0 selects the same
	 * id in both.
	 */
	public static final int[] ATTR_SET_46 = {
		2130968673
	};

	public static final int[] ATTR_SET_47 = {
		2130969157, 2130969250
	};

	public static final int[] ATTR_SET_48 = {
		2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069
	};

	public static final int[] ATTR_SET_49 = {
		16844082, 16844083, 16844095, 16844143, 16844144, 2130969061, 2130969070, 2130969071, 2130969072,
		2130969729
	};

	public static final int[] ATTR_SET_50 = {
		16843017, 16843264, 2130969074
	};

	/**
	 * 12 entries, all from the smaller band. Ascending order puts 16843165 at position 0 and
	 * 16844051 at position 11.
	 */
	public static final int[] ATTR_SET_51 = {
		16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049,
		16844050, 16844051
	};

	public static final int[] ATTR_SET_52 = {
		16843173, 16844052
	};

	public static final int[] ATTR_SET_53 = {
		2130968631, 2130968701, 2130968851, 2130968913, 2130969398, 2130969469, 2130969470, 2130969472,
		2130969741
	};

	public static final int[] ATTR_SET_54 = {
		2130969400, 2130969402, 2130969403, 2130969406
	};

	/**
	 * 18 entries. Positions 1 to 11, from 16843552 to 16843840, match ATTR_SET_124 at positions 0
	 * to 10, one lower. An index for one of these sets reads a different id in the other.
	 */
	public static final int[] ATTR_SET_55 = {
		16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
		16843770, 16843840, 2130968915, 2130969075, 2130969360, 2130969362, 2130969720, 2130969722
	};

	/**
	 * 20 entries. It lacks 16843552 and 16843553 from ATTR_SET_55 and adds a tail from 2130969743
	 * to 2130969746. Its first 16 positions match ATTR_SET_58 exactly.
	 */
	public static final int[] ATTR_SET_56 = {
		16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
		2130968915, 2130969075, 2130969360, 2130969362, 2130969720, 2130969722, 2130969743, 2130969744,
		2130969745, 2130969746
	};

	public static final int[] ATTR_SET_57 = {
		2130968915, 2130968955, 2130969075, 2130969165, 2130969362, 2130969417, 2130969421, 2130969422,
		2130969423, 2130969424, 2130969527, 2130969720
	};

	/**
	 * Same length and same first 16 values as ATTR_SET_56, but the tail differs. At position 16
	 * this set holds 2130969742 while ATTR_SET_56 holds 2130969743. An index of 16 or more
	 * therefore gives different ids for the two sets.
	 */
	public static final int[] ATTR_SET_58 = {
		16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
		2130968915, 2130969075, 2130969360, 2130969362, 2130969720, 2130969722, 2130969742, 2130969743,
		2130969744, 2130969745
	};

	public static final int[] ATTR_SET_59 = {
		2130969075, 2130969362, 2130969363, 2130969364, 2130969385, 2130969387, 2130969388, 2130969725,
		2130969726, 2130969727
	};

	/**
	 * 68 entries, positions 0 to 67, so even ATTR_INDEX_229 = 64 fits. Its run from 2130969185 to
	 * 2130969236 skips 2130969216, which ATTR_SET_35 includes. That one gap shifts every later
	 * entry down by one against a full run.
	 */
	public static final int[] ATTR_SET_60 = {
		16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968670,
		2130968671, 2130968672, 2130968728, 2130968831, 2130968832, 2130969185, 2130969186, 2130969187,
		2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195,
		2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
		2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211,
		2130969212, 2130969213, 2130969214, 2130969215, 2130969217, 2130969218, 2130969219, 2130969220,
		2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969229, 2130969230,
		2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969322, 2130969327,
		2130969333, 2130969337
	};

	public static final int[] ATTR_SET_61 = {
		16842927, 16842948, 16843046, 16843047, 16843048, 2130968947, 2130968949, 2130969328, 2130969514
	};

	public static final int[] ATTR_SET_62 = {
		16842931, 16842996, 16842997, 16843137
	};

	public static final int[] ATTR_SET_63 = {
		2130969124, 2130969130
	};

	public static final int[] ATTR_SET_64 = {
		16843436, 16843437
	};

	public static final int[] ATTR_SET_65 = {
		2130968654, 2130968655, 2130968656, 2130968657
	};

	public static final int[] ATTR_SET_66 = {
		2130969290, 2130969291, 2130969292, 2130969293, 2130969294
	};

	public static final int[] ATTR_SET_67 = {
		16843296
	};

	/**
	 * 21 entries. Six smaller-band ids fill positions 0 to 5, so the first larger-band value,
	 * 2130968661, sits at position 6.
	 */
	public static final int[] ATTR_SET_68 = {
		16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968661, 2130968662, 2130968859,
		2130968981, 2130969103, 2130969105, 2130969106, 2130969107, 2130969109, 2130969110, 2130969468,
		2130969505, 2130969508, 2130969570, 2130969571
	};

	public static final int[] ATTR_SET_69 = {
		2130968733, 2130969501, 2130969526
	};

	public static final int[] ATTR_SET_70 = {
		16843277, 2130968928, 2130968929, 2130968930, 2130968931, 2130969380, 2130969454, 2130969761,
		2130969762, 2130969763
	};

	public static final int[] ATTR_SET_71 = {
		16843191, 16843192, 16843193, 16843194, 2130969141, 2130969150, 2130969151, 2130969158, 2130969159,
		2130969163
	};

	public static final int[] ATTR_SET_72 = {
		16843237, 2130968723, 2130968735, 2130968737, 2130968738, 2130968739, 2130969468, 2130969505,
		2130969508, 2130969559, 2130969570, 2130969571
	};

	/**
	 * Same two values, in the same order, as ATTR_SET_74. Being separate arrays, the two compare
	 * unequal with == but equal with Arrays.equals.
	 */
	public static final int[] ATTR_SET_73 = {
		2130968714, 2130969732
	};

	public static final int[] ATTR_SET_74 = {
		2130968714, 2130969732
	};

	public static final int[] ATTR_SET_75 = {
		2130969505, 2130969508
	};

	public static final int[] ATTR_SET_76 = {
		16843958, 16844159, 2130969249
	};

	public static final int[] ATTR_SET_77 = {
		16842804, 16844159, 2130969249
	};

	public static final int[] ATTR_SET_78 = {
		2130968773, 2130969166
	};

	public static final int[] ATTR_SET_79 = {
		2130969374, 2130969576, 2130969683
	};

	public static final int[] ATTR_SET_80 = {
		16842766, 16842960, 16843156, 16843230, 16843231, 16843232
	};

	/**
	 * 23 entries, positions 0 to 22. Thirteen smaller-band ids come first, so the larger band
	 * starts at position 13 with 2130968590.
	 */
	public static final int[] ATTR_SET_81 = {
		16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235,
		16843236, 16843237, 16843375, 2130968590, 2130968610, 2130968612, 2130968630, 2130968835, 2130969109,
		2130969110, 2130969384, 2130969512, 2130969706
	};

	public static final int[] ATTR_SET_82 = {
		16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969445, 2130969572
	};

	public static final int[] ATTR_SET_83 = {
		2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343
	};

	public static final int[] ATTR_SET_84 = {
		2130968634, 2130968955, 2130969359, 2130969361, 2130969417, 2130969720
	};

	public static final int[] ATTR_SET_85 = {
		2130969386, 2130969389
	};

	public static final int[] ATTR_SET_86 = {
		2130968637, 2130968914, 2130969175, 2130969345, 2130969360, 2130969516
	};

	public static final int[] ATTR_SET_87 = {
		2130968932, 2130969176
	};

	public static final int[] ATTR_SET_88 = {
		2130969617, 2130969618, 2130969619
	};

	public static final int[] ATTR_SET_89 = {
		2130968661, 2130968981, 2130969140, 2130969145, 2130969146, 2130969149, 2130969161, 2130969162,
		2130969163, 2130969171, 2130969329
	};

	public static final int[] ATTR_SET_90 = {
		2130969083, 2130969330
	};

	/**
	 * 23 entries. 2130969140 is position 5 here but position 2 in ATTR_SET_89, since this set adds
	 * three smaller-band ids and 2130969083 before it.
	 */
	public static final int[] ATTR_SET_91 = {
		16842964, 16842973, 16843039, 2130968981, 2130969083, 2130969140, 2130969142, 2130969144, 2130969145,
		2130969146, 2130969147, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155,
		2130969156, 2130969160, 2130969163, 2130969329, 2130969505, 2130969508
	};

	public static final int[] ATTR_SET_92 = {
		2130968770, 2130969615
	};

	public static final int[] ATTR_SET_93 = {
		2130968952, 2130968953, 2130968954, 2130969248, 2130969318, 2130969326, 2130969365, 2130969378,
		2130969390, 2130969707, 2130969708, 2130969709
	};

	public static final int[] ATTR_SET_94 = {
		16843126, 16843465, 2130969397
	};

	public static final int[] ATTR_SET_95 = {
		2130969556
	};

	public static final int[] ATTR_SET_96 = {
		16842972, 16843551, 2130969216, 2130969360, 2130969739
	};

	public static final int[] ATTR_SET_97 = {
		2130969313
	};

	public static final int[] ATTR_SET_98 = {
		2130969335, 2130969736
	};

	public static final int[] ATTR_SET_99 = {
		2130969399, 2130969405
	};

	public static final int[] ATTR_SET_100 = {
		16842948, 16842987, 16842993, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969177,
		2130969466, 2130969536, 2130969547
	};

	public static final int[] ATTR_SET_101 = {
		2130969135
	};

	public static final int[] ATTR_SET_102 = {
		2130968680
	};

	public static final int[] ATTR_SET_103 = {
		16842970, 16843039, 16843296, 16843364, 2130968776, 2130968827, 2130968936, 2130969079, 2130969111,
		2130969174, 2130969450, 2130969451, 2130969480, 2130969481, 2130969573, 2130969583, 2130969740
	};

	public static final int[] ATTR_SET_104 = {
		2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968861, 2130968862, 2130968863,
		2130968864, 2130968865
	};

	public static final int[] ATTR_SET_105 = {
		2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130969505,
		2130969508, 2130969570, 2130969571
	};

	/**
	 * 22 entries, positions 0 to 21. Five smaller-band ids come first, then 17 larger-band ones
	 * starting with 2130969081 at position 5.
	 */
	public static final int[] ATTR_SET_106 = {
		16842766, 16842788, 16843078, 16843486, 16843487, 2130969081, 2130969082, 2130969169, 2130969170,
		2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969673, 2130969674, 2130969675,
		2130969679, 2130969711, 2130969712, 2130969713, 2130969715
	};

	public static final int[] ATTR_SET_107 = {
		2130969532, 2130969533, 2130969534
	};

	public static final int[] ATTR_SET_108 = {
		16843039, 2130968611, 2130968635, 2130968658, 2130968661, 2130968662, 2130968981, 2130969319
	};

	public static final int[] ATTR_SET_109 = {
		16842930, 16843126, 16843131, 16843362, 2130969439
	};

	public static final int[] ATTR_SET_110 = {
		16842960, 2130968833
	};

	/**
	 * Identical in content and order to ATTR_SET_8. An index chosen for one reads the same id from
	 * the other.
	 */
	public static final int[] ATTR_SET_111 = {
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};

	public static final int[] ATTR_SET_112 = {
		16843161
	};

	public static final int[] ATTR_SET_113 = {
		2130968937
	};

	public static final int[] ATTR_SET_114 = {
		16843044, 16843045, 16843074, 2130969517, 2130969545, 2130969584, 2130969585, 2130969587, 2130969670,
		2130969671, 2130969672, 2130969710, 2130969717, 2130969718
	};

	public static final int[] ATTR_SET_115 = {
		2130969732
	};

	public static final int[] ATTR_SET_116 = {
		16842754, 16842994, 16843087
	};

	/**
	 * 26 entries of nearly consecutive values, positions 0 to 25. 2130969611 is absent, so from
	 * 2130969612 on, each position sits one below what a gapless run would give. 2130969612 is at
	 * position 23, not 24.
	 */
	public static final int[] ATTR_SET_117 = {
		2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595,
		2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603,
		2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969612,
		2130969613, 2130969614
	};

	/**
	 * 16 entries. Twelve smaller-band ids fill positions 0 to 11, and 2130969062 opens the larger
	 * band at position 12.
	 */
	public static final int[] ATTR_SET_118 = {
		16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108,
		16843692, 16844165, 2130969062, 2130969071, 2130969620, 2130969650
	};

	public static final int[] ATTR_SET_119 = {
		2130969648
	};

	/**
	 * 65 entries, positions 0 to 64. This makes it one of the sets that accept ATTR_INDEX_229 =
	 * 64, which reads its last value, 2130969582.
	 */
	public static final int[] ATTR_SET_120 = {
		16842766, 16842906, 16843039, 16843071, 16843088, 2130968690, 2130968691, 2130968692, 2130968693,
		2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968868,
		2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968986, 2130968987, 2130968988,
		2130968989, 2130968990, 2130968991, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000,
		2130969001, 2130969002, 2130969006, 2130969086, 2130969087, 2130969088, 2130969089, 2130969094,
		2130969096, 2130969097, 2130969098, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416,
		2130969428, 2130969429, 2130969430, 2130969442, 2130969443, 2130969444, 2130969505, 2130969508,
		2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969580, 2130969581, 2130969582
	};

	public static final int[] ATTR_SET_121 = {
		16842804, 2130968992, 2130968993
	};

	/**
	 * 30 entries, positions 0 to 29. Six of its values, 2130968836 to 2130968841, also appear
	 * consecutively in ATTR_SET_1. They sit at positions 5 to 10 here against 3 to 8 there.
	 */
	public static final int[] ATTR_SET_122 = {
		16842927, 16843072, 2130968708, 2130968784, 2130968785, 2130968836, 2130968837, 2130968838, 2130968839,
		2130968840, 2130968841, 2130969268, 2130969269, 2130969320, 2130969329, 2130969372, 2130969373,
		2130969439, 2130969575, 2130969577, 2130969578, 2130969682, 2130969686, 2130969687, 2130969688,
		2130969689, 2130969690, 2130969691, 2130969692, 2130969693
	};

	public static final int[] ATTR_SET_123 = {
		16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968661
	};

	/**
	 * 11 entries, all smaller-band. 16843770 is at position 9 here but position 10 in ATTR_SET_55,
	 * which has 16843551 ahead of the shared run.
	 */
	public static final int[] ATTR_SET_124 = {
		16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
		16843840
	};

	public static final int[] ATTR_SET_125 = {
		16842960, 2130968650, 2130968829, 2130968830, 2130968977, 2130969176, 2130969357, 2130969417,
		2130969548, 2130969719, 2130969721
	};

	public static final int[] ATTR_SET_126 = {
		2130968833, 2130969461, 2130969462, 2130969463, 2130969464
	};

	public static final int[] ATTR_SET_127 = {
		16842752, 16842970, 2130969401, 2130969404, 2130969662
	};

	public static final int[] ATTR_SET_128 = {
		16842964, 2130968661, 2130968662
	};

	public static final int[] ATTR_SET_129 = {
		16842948
	};

	/**
	 * Three entries, positions 0 to 2, making this the last attribute set. Its first value,
	 * 16842960, also starts ATTR_SET_110 and is position 1 of ATTR_SET_35.
	 */
	public static final int[] ATTR_SET_130 = {
		16842960, 16842994, 16842995
	};

	/** View ids of the login screens' layouts. */
	public static final int avatar = com.fennenex.cifraclub.R.id.avatar;
	/**
	 * Each view id copies the same-named field of R.id, with one exception, fragmentContainer. The
	 * right-hand side is a field read, so the value is fixed when this class initializes. javac
	 * inlines it into callers only if that R.id field is itself a compile-time constant.
	 */
	public static final int back_button = com.fennenex.cifraclub.R.id.back_button;
	public static final int background_view = com.fennenex.cifraclub.R.id.background_view;
	public static final int cancel_email_button = com.fennenex.cifraclub.R.id.cancel_email_button;
	public static final int check_password = com.fennenex.cifraclub.R.id.check_password;
	public static final int create_password = com.fennenex.cifraclub.R.id.create_password;
	public static final int create_password_button = com.fennenex.cifraclub.R.id.create_password_button;
	public static final int create_password_title = com.fennenex.cifraclub.R.id.create_password_title;
	public static final int current_email = com.fennenex.cifraclub.R.id.current_email;
	public static final int delete = com.fennenex.cifraclub.R.id.delete;
	public static final int delete_accout_title = com.fennenex.cifraclub.R.id.delete_accout_title;
	public static final int delete_button = com.fennenex.cifraclub.R.id.delete_button;
	public static final int email = com.fennenex.cifraclub.R.id.email;
	public static final int email_edit_text = com.fennenex.cifraclub.R.id.email_edit_text;
	public static final int enter_apple_text = com.fennenex.cifraclub.R.id.enter_apple_text;
	public static final int enter_default = com.fennenex.cifraclub.R.id.enter_default;
	public static final int enter_facebook = com.fennenex.cifraclub.R.id.enter_facebook;
	public static final int enter_facebook_text = com.fennenex.cifraclub.R.id.enter_facebook_text;
	public static final int enter_google = com.fennenex.cifraclub.R.id.enter_google;
	public static final int enter_google_text = com.fennenex.cifraclub.R.id.enter_google_text;
	public static final int error = com.fennenex.cifraclub.R.id.error;
	public static final int exit = com.fennenex.cifraclub.R.id.exit;
	public static final int finalize = com.fennenex.cifraclub.R.id.finalize;
	public static final int finalize_text = com.fennenex.cifraclub.R.id.finalize_text;
	public static final int footer_image = com.fennenex.cifraclub.R.id.footer_image;
	public static final int footer_old_images = com.fennenex.cifraclub.R.id.footer_old_images;
	/**
	 * An alias: it reads R.id.fragment_login_container, the same source as the next field. The two
	 * always hold the same value, so code may use either name.
	 */
	public static final int fragmentContainer = com.fennenex.cifraclub.R.id.fragment_login_container;
	public static final int fragment_login_container = com.fennenex.cifraclub.R.id.fragment_login_container;
	public static final int load = com.fennenex.cifraclub.R.id.load;
	public static final int new_email = com.fennenex.cifraclub.R.id.new_email;
	public static final int new_password = com.fennenex.cifraclub.R.id.new_password;
	public static final int options_list = com.fennenex.cifraclub.R.id.options_list;
	public static final int password = com.fennenex.cifraclub.R.id.password;
	public static final int password_edit_text = com.fennenex.cifraclub.R.id.password_edit_text;
	public static final int personal_data = com.fennenex.cifraclub.R.id.personal_data;
	public static final int progress_bar = com.fennenex.cifraclub.R.id.progress_bar;
	public static final int recover_password = com.fennenex.cifraclub.R.id.recover_password;
	public static final int search_input_text = com.fennenex.cifraclub.R.id.search_input_text;
	public static final int sign_in_with_apple_button = com.fennenex.cifraclub.R.id.sign_in_with_apple_button;
	public static final int signup = com.fennenex.cifraclub.R.id.signup;
	public static final int terms_of_use = com.fennenex.cifraclub.R.id.terms_of_use;
	public static final int titleImage = com.fennenex.cifraclub.R.id.titleImage;
	public static final int top_bar = com.fennenex.cifraclub.R.id.top_bar;
	public static final int top_bar_card = com.fennenex.cifraclub.R.id.top_bar_card;
	public static final int top_bar_title = com.fennenex.cifraclub.R.id.top_bar_title;
	public static final int user_name = com.fennenex.cifraclub.R.id.user_name;
	public static final int verify_email = com.fennenex.cifraclub.R.id.verify_email;
	public static final int verify_email_button = com.fennenex.cifraclub.R.id.verify_email_button;
	/**
	 * The last view id. Like the others, it stays equal to its R.id source only as long as both
	 * classes are compiled against the same generated R.
	 */
	public static final int verify_email_title = com.fennenex.cifraclub.R.id.verify_email_title;
}
