/*
 * Turns a CPU temperature delivered in Celsius through an Intent into a Fahrenheit notification
 * icon, for levels from 32 °F to 212 °F. prepareData reads the intent extras, converts and clamps
 * the value into that range, and then uses it as an index into one of two parallel drawable
 * tables, picked by the recording flag. It writes its results into the text, level and icon fields
 * inherited from the notification base class. formatData and getDataRange give the base class the
 * unit label and a value range, both in Fahrenheit.
 */
package ccc71.pmw.icons.cpu.wtf;

import android.content.Context;
import android.content.Intent;

import ccc71.at.icons.notification;

public class pmw_notification extends notification {
    private static boolean trigger_level_0 = false;
    private static boolean trigger_level_1 = false;

    /**
     * Holds 181 drawables, one for each whole degree from 32 °F to 212 °F, so index i holds the
     * icon for level i + 32 (index 0 is 32 °F, index 180 is 212 °F); adding, removing or
     * reordering entries shifts every mapping and must stay in step with the clamp bounds in
     * prepareData.
     */
    private int[] icons = new int[] { R.drawable.level_32, R.drawable.level_33, R.drawable.level_34,
        R.drawable.level_35, R.drawable.level_36, R.drawable.level_37, R.drawable.level_38,
        R.drawable.level_39, R.drawable.level_40, R.drawable.level_41, R.drawable.level_42,
        R.drawable.level_43, R.drawable.level_44, R.drawable.level_45, R.drawable.level_46,
        R.drawable.level_47, R.drawable.level_48, R.drawable.level_49, R.drawable.level_50,
        R.drawable.level_51, R.drawable.level_52, R.drawable.level_53, R.drawable.level_54,
        R.drawable.level_55, R.drawable.level_56, R.drawable.level_57, R.drawable.level_58,
        R.drawable.level_59, R.drawable.level_60, R.drawable.level_61, R.drawable.level_62, 
        R.drawable.level_63, R.drawable.level_64, R.drawable.level_65, R.drawable.level_66, 
        R.drawable.level_67, R.drawable.level_68, R.drawable.level_69, R.drawable.level_70,
        R.drawable.level_71, R.drawable.level_72, R.drawable.level_73, R.drawable.level_74,
        R.drawable.level_75, R.drawable.level_76, R.drawable.level_77, R.drawable.level_78, 
        R.drawable.level_79, R.drawable.level_80, R.drawable.level_81, R.drawable.level_82, 
        R.drawable.level_83, R.drawable.level_84, R.drawable.level_85, R.drawable.level_86, 
        R.drawable.level_87, R.drawable.level_88, R.drawable.level_89, R.drawable.level_90, 
        R.drawable.level_91, R.drawable.level_92, R.drawable.level_93, R.drawable.level_94,
        R.drawable.level_95, R.drawable.level_96, R.drawable.level_97, R.drawable.level_98, 
        R.drawable.level_99, R.drawable.level_100, R.drawable.level_101, R.drawable.level_102, 
        R.drawable.level_103, R.drawable.level_104, R.drawable.level_105, R.drawable.level_106, 
        R.drawable.level_107, R.drawable.level_108, R.drawable.level_109, R.drawable.level_110, 
        R.drawable.level_111, R.drawable.level_112, R.drawable.level_113, R.drawable.level_114, 
        R.drawable.level_115, R.drawable.level_116, R.drawable.level_117, R.drawable.level_118, 
        R.drawable.level_119, R.drawable.level_120, R.drawable.level_121, R.drawable.level_122, 
        R.drawable.level_123, R.drawable.level_124, R.drawable.level_125, R.drawable.level_126, 
        R.drawable.level_127, R.drawable.level_128, R.drawable.level_129, R.drawable.level_130, 
        R.drawable.level_131, R.drawable.level_132, R.drawable.level_133, R.drawable.level_134, 
        R.drawable.level_135, R.drawable.level_136, R.drawable.level_137, R.drawable.level_138, 
        R.drawable.level_139, R.drawable.level_140, R.drawable.level_141, R.drawable.level_142, 
        R.drawable.level_143, R.drawable.level_144, R.drawable.level_145, R.drawable.level_146, 
        R.drawable.level_147, R.drawable.level_148, R.drawable.level_149, R.drawable.level_150, 
        R.drawable.level_151, R.drawable.level_152, R.drawable.level_153, R.drawable.level_154, 
        R.drawable.level_155, R.drawable.level_156, R.drawable.level_157, R.drawable.level_158, 
        R.drawable.level_159, R.drawable.level_160, R.drawable.level_161, R.drawable.level_162, 
        R.drawable.level_163, R.drawable.level_164, R.drawable.level_165, R.drawable.level_166, 
        R.drawable.level_167, R.drawable.level_168, R.drawable.level_169, R.drawable.level_170,
        R.drawable.level_171, R.drawable.level_172, R.drawable.level_173, R.drawable.level_174, 
        R.drawable.level_175, R.drawable.level_176, R.drawable.level_177, R.drawable.level_178, 
        R.drawable.level_179, R.drawable.level_180, R.drawable.level_181, R.drawable.level_182, 
        R.drawable.level_183, R.drawable.level_184, R.drawable.level_185, R.drawable.level_186, 
        R.drawable.level_187, R.drawable.level_188, R.drawable.level_189, R.drawable.level_190, 
        R.drawable.level_191, R.drawable.level_192, R.drawable.level_193, R.drawable.level_194, 
        R.drawable.level_195, R.drawable.level_196, R.drawable.level_197, R.drawable.level_198, 
        R.drawable.level_199, R.drawable.level_200, R.drawable.level_201, 
        R.drawable.level_202, R.drawable.level_203, R.drawable.level_204, R.drawable.level_205, 
        R.drawable.level_206, R.drawable.level_207, R.drawable.level_208, R.drawable.level_209, 
        R.drawable.level_210, R.drawable.level_211, R.drawable.level_212  };
    
    /**
     * Has the same layout as icons, entry for entry (index i is record_level_(i + 32)), so the two
     * arrays must keep the same length and order, since prepareData uses one index for both.
     */
    private int[] recording_icons = new int[]{ R.drawable.record_level_32, R.drawable.record_level_33, 
    	R.drawable.record_level_34, R.drawable.record_level_35, R.drawable.record_level_36, 
    	R.drawable.record_level_37, R.drawable.record_level_38, R.drawable.record_level_39, 
    	R.drawable.record_level_40, R.drawable.record_level_41, R.drawable.record_level_42, 
    	R.drawable.record_level_43, R.drawable.record_level_44, R.drawable.record_level_45,
    	R.drawable.record_level_46, R.drawable.record_level_47, R.drawable.record_level_48, 
    	R.drawable.record_level_49, R.drawable.record_level_50, R.drawable.record_level_51,
    	R.drawable.record_level_52, R.drawable.record_level_53, R.drawable.record_level_54, 
    	R.drawable.record_level_55, R.drawable.record_level_56, R.drawable.record_level_57,
    	R.drawable.record_level_58, R.drawable.record_level_59, R.drawable.record_level_60, 
    	R.drawable.record_level_61, R.drawable.record_level_62, R.drawable.record_level_63, 
    	R.drawable.record_level_64, R.drawable.record_level_65, R.drawable.record_level_66,
    	R.drawable.record_level_67, R.drawable.record_level_68, R.drawable.record_level_69, 
    	R.drawable.record_level_70, R.drawable.record_level_71, R.drawable.record_level_72, 
    	R.drawable.record_level_73, R.drawable.record_level_74, R.drawable.record_level_75, 
    	R.drawable.record_level_76, R.drawable.record_level_77, R.drawable.record_level_78,
    	R.drawable.record_level_79, R.drawable.record_level_80, R.drawable.record_level_81,
    	R.drawable.record_level_82, R.drawable.record_level_83, R.drawable.record_level_84,
    	R.drawable.record_level_85, R.drawable.record_level_86, R.drawable.record_level_87,
    	R.drawable.record_level_88, R.drawable.record_level_89, R.drawable.record_level_90,
    	R.drawable.record_level_91, R.drawable.record_level_92, R.drawable.record_level_93,
    	R.drawable.record_level_94, R.drawable.record_level_95, R.drawable.record_level_96,
    	R.drawable.record_level_97, R.drawable.record_level_98, R.drawable.record_level_99,
    	R.drawable.record_level_100, R.drawable.record_level_101, R.drawable.record_level_102,
    	R.drawable.record_level_103, R.drawable.record_level_104, R.drawable.record_level_105,
    	R.drawable.record_level_106, R.drawable.record_level_107, R.drawable.record_level_108,
    	R.drawable.record_level_109, R.drawable.record_level_110, R.drawable.record_level_111,
    	R.drawable.record_level_112, R.drawable.record_level_113, R.drawable.record_level_114,
    	R.drawable.record_level_115, R.drawable.record_level_116, R.drawable.record_level_117,
    	R.drawable.record_level_118, R.drawable.record_level_119, R.drawable.record_level_120,
    	R.drawable.record_level_121, R.drawable.record_level_122, R.drawable.record_level_123,
    	R.drawable.record_level_124, R.drawable.record_level_125, R.drawable.record_level_126,
    	R.drawable.record_level_127, R.drawable.record_level_128, R.drawable.record_level_129,
    	R.drawable.record_level_130, R.drawable.record_level_131, R.drawable.record_level_132,
    	R.drawable.record_level_133, R.drawable.record_level_134, R.drawable.record_level_135,
    	R.drawable.record_level_136, R.drawable.record_level_137, R.drawable.record_level_138,
    	R.drawable.record_level_139, R.drawable.record_level_140, R.drawable.record_level_141,
    	R.drawable.record_level_142, R.drawable.record_level_143, R.drawable.record_level_144,
    	R.drawable.record_level_145, R.drawable.record_level_146, R.drawable.record_level_147,
    	R.drawable.record_level_148, R.drawable.record_level_149, R.drawable.record_level_150,
    	R.drawable.record_level_151, R.drawable.record_level_152, R.drawable.record_level_153,
    	R.drawable.record_level_154, R.drawable.record_level_155, R.drawable.record_level_156,
    	R.drawable.record_level_157, R.drawable.record_level_158, R.drawable.record_level_159,
    	R.drawable.record_level_160, R.drawable.record_level_161, R.drawable.record_level_162,
    	R.drawable.record_level_163, R.drawable.record_level_164, R.drawable.record_level_165,
    	R.drawable.record_level_166, R.drawable.record_level_167, R.drawable.record_level_168,
    	R.drawable.record_level_169, R.drawable.record_level_170, R.drawable.record_level_171,
    	R.drawable.record_level_172, R.drawable.record_level_173, R.drawable.record_level_174,
    	R.drawable.record_level_175, R.drawable.record_level_176, R.drawable.record_level_177,
    	R.drawable.record_level_178, R.drawable.record_level_179, R.drawable.record_level_180,
    	R.drawable.record_level_181, R.drawable.record_level_182, R.drawable.record_level_183,
    	R.drawable.record_level_184, R.drawable.record_level_185, R.drawable.record_level_186,
    	R.drawable.record_level_187, R.drawable.record_level_188, R.drawable.record_level_189,
    	R.drawable.record_level_190, R.drawable.record_level_191, R.drawable.record_level_192,
    	R.drawable.record_level_193, R.drawable.record_level_194, R.drawable.record_level_195,
    	R.drawable.record_level_196, R.drawable.record_level_197, R.drawable.record_level_198,
    	R.drawable.record_level_199, R.drawable.record_level_200,
    	R.drawable.record_level_201, R.drawable.record_level_202, R.drawable.record_level_203,
    	R.drawable.record_level_204, R.drawable.record_level_205, R.drawable.record_level_206,
    	R.drawable.record_level_207, R.drawable.record_level_208, R.drawable.record_level_209,
    	R.drawable.record_level_210, R.drawable.record_level_211, R.drawable.record_level_212
    } ;

	/**
	 * Fills the inherited text, level and icon fields from the intent; level ends up in
	 * Fahrenheit, not in the Celsius that arrives, and icon always comes from one of the two
	 * tables above.
	 */
	@Override
	protected void prepareData(Context context, Intent intent, boolean recording) {
		// Copied as given; getStringExtra yields null when the intent carries no "text" extra.
		text = intent.getStringExtra("text");
        // A missing "cpu_temp" extra reads as 0 °C, which converts to 32 °F and so shows the
        // lowest icon rather than failing.
        level = intent.getIntExtra("cpu_temp", 0);
        // Celsius to Fahrenheit
        level = 9 * level / 5 + 32;
        // The conversion above uses integer arithmetic, multiplying before dividing so that only
        // the final division truncates toward zero: 37 °C gives 333 / 5 = 66, plus 32 is 98 °F,
        // while -1 °C gives -9 / 5 = -1, plus 32 is 31, which this clamp raises to 32. The clamp
        // keeps level - 32 between 0 and 180, the valid index range of both arrays; without it,
        // anything above 100 °C (for example 105 °C, which converts to 221 °F) or below 0 °C would
        // index outside the array and throw.
        if (level > 212)
        	level = 212;
        else if (level < 32)
        	level = 32;
        
        // Both branches use the same index: 60 °C becomes 140 °F, which gives index 108, so the
        // recording case shows record_level_140 and the normal case shows level_140.
        if (recording)
        	icon = recording_icons[level-32];
        else
        	icon = icons[level-32];
	}
	
	/**
	 * Only appends the Fahrenheit unit to the integer it receives, with no conversion (98 becomes
	 * "98°F"), so the value passed in must already be in Fahrenheit, like the level set in
	 * prepareData.
	 */
	@Override
	protected String formatData(Context context, int data) {
		return data+"°F";
	}
	
	/**
	 * Builds a fresh two-element array on each call, lower bound first: 104 °F to 212 °F, which is
	 * 40 °C to 100 °C. The lower bound is higher than the 32 °F clamp floor in prepareData, so
	 * this range and the icon range are not the same.
	 */
	@Override
	protected int[] getDataRange() {
		return new int[]{ 104, 212 };
	}
}
