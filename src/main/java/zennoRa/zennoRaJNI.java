/*
 * Declares the native entry points through which Java reaches a native library of StopPow models,
 * number holders and vectors, atomic data and fitting routines. All object state lives on the
 * native side and is addressed by a long handle: new_* functions return that handle, Type_member
 * functions take it first with the Java wrapper of the same object beside it, and delete_*
 * functions take the handle alone. StopPow-level calls take a base StopPow handle, so a subclass
 * object is first turned into one by its *_SWIGUpcast function at the end. Mode constants come
 * from native *_get accessors rather than Java literals.
 */
package zennoRa;

import java.io.IOException;

/**
 * The class has only static members and no state of its own, so wrappers call it without an
 * instance. No static initializer here loads a library, so the native library has to be loaded
 * before the first call; an unlinked native method throws UnsatisfiedLinkError.
 */
public class zennoRaJNI {
  /**
   * Native int holder. new_intp takes no starting value, while copy_intp takes the starting int.
   * intp_assign writes through the handle, intp_value reads through it, and delete_intp ends the
   * handle's use.
   */
  public final static native long new_intp();
  public final static native long copy_intp(int jarg1);
  public final static native void delete_intp(long jarg1);
  public final static native void intp_assign(long jarg1, int jarg2);
  public final static native int intp_value(long jarg1);
  /**
   * Float holder that follows the same pattern as the intp group, with float in place of int.
   */
  public final static native long new_floatp();
  public final static native long copy_floatp(float jarg1);
  public final static native void delete_floatp(long jarg1);
  public final static native void floatp_assign(long jarg1, float jarg2);
  public final static native float floatp_value(long jarg1);
  /**
   * Each vector type has two constructors: __SWIG_0 takes nothing and __SWIG_1 takes a single
   * long. The suffix gives each overload its own native symbol name.
   */
  public final static native long new_IntVector__SWIG_0();
  public final static native long new_IntVector__SWIG_1(long jarg1);
  /**
   * The wrapper passed beside the handle is a JNI local reference during the call, so the Java
   * object stays reachable and its cleanup cannot run while native code uses the handle. size and
   * capacity return long and reserve takes long, but get and set index with int. A vector can
   * therefore be counted past Integer.MAX_VALUE but not indexed past it.
   */
  public final static native long IntVector_size(long jarg1, IntVector jarg1_);
  public final static native long IntVector_capacity(long jarg1, IntVector jarg1_);
  public final static native void IntVector_reserve(long jarg1, IntVector jarg1_, long jarg2);
  public final static native boolean IntVector_isEmpty(long jarg1, IntVector jarg1_);
  public final static native void IntVector_clear(long jarg1, IntVector jarg1_);
  public final static native void IntVector_add(long jarg1, IntVector jarg1_, int jarg2);
  /**
   * Neither get nor set declares an exception. Any handling of an out-of-range index happens on
   * the native side and does not appear in these signatures.
   */
  public final static native int IntVector_get(long jarg1, IntVector jarg1_, int jarg2);
  public final static native void IntVector_set(long jarg1, IntVector jarg1_, int jarg2, int jarg3);
  public final static native void delete_IntVector(long jarg1);
  public final static native long new_FloatVector__SWIG_0();
  public final static native long new_FloatVector__SWIG_1(long jarg1);
  public final static native long FloatVector_size(long jarg1, FloatVector jarg1_);
  public final static native long FloatVector_capacity(long jarg1, FloatVector jarg1_);
  public final static native void FloatVector_reserve(long jarg1, FloatVector jarg1_, long jarg2);
  public final static native boolean FloatVector_isEmpty(long jarg1, FloatVector jarg1_);
  public final static native void FloatVector_clear(long jarg1, FloatVector jarg1_);
  public final static native void FloatVector_add(long jarg1, FloatVector jarg1_, float jarg2);
  public final static native float FloatVector_get(long jarg1, FloatVector jarg1_, int jarg2);
  public final static native void FloatVector_set(long jarg1, FloatVector jarg1_, int jarg2, float jarg3);
  public final static native void delete_FloatVector(long jarg1);
  /**
   * FloatVector2D and DoubleVector2D hold vectors rather than numbers. add and set take a row as a
   * handle plus its wrapper, while get returns only a bare long handle, which the caller has to
   * wrap as a FloatVector or DoubleVector itself.
   */
  public final static native long new_FloatVector2D__SWIG_0();
  public final static native long new_FloatVector2D__SWIG_1(long jarg1);
  public final static native long FloatVector2D_size(long jarg1, FloatVector2D jarg1_);
  public final static native long FloatVector2D_capacity(long jarg1, FloatVector2D jarg1_);
  public final static native void FloatVector2D_reserve(long jarg1, FloatVector2D jarg1_, long jarg2);
  public final static native boolean FloatVector2D_isEmpty(long jarg1, FloatVector2D jarg1_);
  public final static native void FloatVector2D_clear(long jarg1, FloatVector2D jarg1_);
  public final static native void FloatVector2D_add(long jarg1, FloatVector2D jarg1_, long jarg2, FloatVector jarg2_);
  public final static native long FloatVector2D_get(long jarg1, FloatVector2D jarg1_, int jarg2);
  public final static native void FloatVector2D_set(long jarg1, FloatVector2D jarg1_, int jarg2, long jarg3, FloatVector jarg3_);
  public final static native void delete_FloatVector2D(long jarg1);
  public final static native long new_DoubleVector__SWIG_0();
  public final static native long new_DoubleVector__SWIG_1(long jarg1);
  public final static native long DoubleVector_size(long jarg1, DoubleVector jarg1_);
  public final static native long DoubleVector_capacity(long jarg1, DoubleVector jarg1_);
  public final static native void DoubleVector_reserve(long jarg1, DoubleVector jarg1_, long jarg2);
  public final static native boolean DoubleVector_isEmpty(long jarg1, DoubleVector jarg1_);
  public final static native void DoubleVector_clear(long jarg1, DoubleVector jarg1_);
  public final static native void DoubleVector_add(long jarg1, DoubleVector jarg1_, double jarg2);
  public final static native double DoubleVector_get(long jarg1, DoubleVector jarg1_, int jarg2);
  public final static native void DoubleVector_set(long jarg1, DoubleVector jarg1_, int jarg2, double jarg3);
  public final static native void delete_DoubleVector(long jarg1);
  public final static native long new_DoubleVector2D__SWIG_0();
  public final static native long new_DoubleVector2D__SWIG_1(long jarg1);
  public final static native long DoubleVector2D_size(long jarg1, DoubleVector2D jarg1_);
  public final static native long DoubleVector2D_capacity(long jarg1, DoubleVector2D jarg1_);
  public final static native void DoubleVector2D_reserve(long jarg1, DoubleVector2D jarg1_, long jarg2);
  public final static native boolean DoubleVector2D_isEmpty(long jarg1, DoubleVector2D jarg1_);
  public final static native void DoubleVector2D_clear(long jarg1, DoubleVector2D jarg1_);
  public final static native void DoubleVector2D_add(long jarg1, DoubleVector2D jarg1_, long jarg2, DoubleVector jarg2_);
  public final static native long DoubleVector2D_get(long jarg1, DoubleVector2D jarg1_, int jarg2);
  public final static native void DoubleVector2D_set(long jarg1, DoubleVector2D jarg1_, int jarg2, long jarg3, DoubleVector jarg3_);
  public final static native void delete_DoubleVector2D(long jarg1);
  /**
   * Base StopPow calls. dEdx_MeV_um, dEdx_MeV_mgcm2 and the Emin/Emax getters declare no exception
   * at this level, but the per-subclass versions below declare IllegalArgumentException.
   */
  public final static native double StopPow_dEdx_MeV_um(long jarg1, StopPow jarg1_, double jarg2);
  public final static native double StopPow_dEdx_MeV_mgcm2(long jarg1, StopPow jarg1_, double jarg2);
  public final static native double StopPow_get_Emin(long jarg1, StopPow jarg1_);
  public final static native double StopPow_get_Emax(long jarg1, StopPow jarg1_);
  /**
   * Type and info text arrive as Java Strings, so the caller owns no native memory for them.
   */
  public final static native String StopPow_get_type(long jarg1, StopPow jarg1_);
  public final static native String StopPow_get_info(long jarg1, StopPow jarg1_);
  /**
   * dEdx, Eout, Ein, Thickness and Range declare IllegalArgumentException. That type is unchecked,
   * so callers are not forced to catch it, but a native rejection of the arguments surfaces as
   * that exception rather than as a return value.
   */
  public final static native double StopPow_dEdx(long jarg1, StopPow jarg1_, double jarg2) throws IllegalArgumentException;
  public final static native double StopPow_Eout(long jarg1, StopPow jarg1_, double jarg2, double jarg3) throws IllegalArgumentException;
  public final static native double StopPow_Ein(long jarg1, StopPow jarg1_, double jarg2, double jarg3) throws IllegalArgumentException;
  public final static native double StopPow_Thickness(long jarg1, StopPow jarg1_, double jarg2, double jarg3) throws IllegalArgumentException;
  public final static native double StopPow_Range(long jarg1, StopPow jarg1_, double jarg2) throws IllegalArgumentException;
  /**
   * The mode is a plain int. set_mode declares IllegalArgumentException and get_mode does not, so
   * reading is always allowed while writing can be refused.
   */
  public final static native int StopPow_get_mode(long jarg1, StopPow jarg1_);
  public final static native void StopPow_set_mode(long jarg1, StopPow jarg1_, int jarg2) throws IllegalArgumentException;
  /**
   * These two getters are the way to obtain the mode values that set_mode accepts. Their numbers
   * are whatever the native side defines, so they should be read rather than hard-coded.
   */
  public final static native int StopPow_MODE_LENGTH_get();
  public final static native int StopPow_MODE_RHOR_get();
  /**
   * delete_StopPow, delete_StopPow_Plasma and delete_StopPow_PartialIoniz have no matching new_
   * function in this class. Such objects come only from the subclass constructors further down.
   */
  public final static native void delete_StopPow(long jarg1);
  public final static native void delete_StopPow_Plasma(long jarg1);
  /**
   * dEdx_field takes a double and an int and declares no exception, unlike the two Plasma calls
   * after it.
   */
  public final static native double StopPow_Plasma_dEdx_field(long jarg1, StopPow_Plasma jarg1_, double jarg2, int jarg3);
  public final static native double StopPow_Plasma_dEdx_plasma_electrons(long jarg1, StopPow_Plasma jarg1_, double jarg2) throws IllegalArgumentException;
  public final static native double StopPow_Plasma_dEdx_plasma_ions(long jarg1, StopPow_Plasma jarg1_, double jarg2) throws IllegalArgumentException;
  public final static native void StopPow_Plasma_set_particle(long jarg1, StopPow_Plasma jarg1_, double jarg2, double jarg3) throws IllegalArgumentException;
  /**
   * set_field comes in four overloads. __SWIG_0 takes four DoubleVectors, and __SWIG_2 takes the
   * same four plus a trailing double. __SWIG_1 and __SWIG_3 replace the four vectors with one bare
   * long that has no wrapper beside it, and __SWIG_3 adds the same trailing double.
   */
  public final static native void StopPow_Plasma_set_field__SWIG_0(long jarg1, StopPow_Plasma jarg1_, long jarg2, DoubleVector jarg2_, long jarg3, DoubleVector jarg3_, long jarg4, DoubleVector jarg4_, long jarg5, DoubleVector jarg5_) throws IllegalArgumentException;
  public final static native void StopPow_Plasma_set_field__SWIG_1(long jarg1, StopPow_Plasma jarg1_, long jarg2) throws IllegalArgumentException;
  public final static native void StopPow_Plasma_set_field__SWIG_2(long jarg1, StopPow_Plasma jarg1_, long jarg2, DoubleVector jarg2_, long jarg3, DoubleVector jarg3_, long jarg4, DoubleVector jarg4_, long jarg5, DoubleVector jarg5_, double jarg6) throws IllegalArgumentException;
  public final static native void StopPow_Plasma_set_field__SWIG_3(long jarg1, StopPow_Plasma jarg1_, long jarg2, double jarg3) throws IllegalArgumentException;
  /**
   * on_field_change takes only the object and declares no exception.
   */
  public final static native void StopPow_Plasma_on_field_change(long jarg1, StopPow_Plasma jarg1_);
  public final static native void delete_StopPow_PartialIoniz(long jarg1);
  /**
   * Unlike the Plasma version, this set_particle declares no exception. set_field__SWIG_0 takes
   * five DoubleVectors and a double, one vector more than the Plasma overloads, and also declares
   * no exception, while its long-plus-double overload does.
   */
  public final static native void StopPow_PartialIoniz_set_particle(long jarg1, StopPow_PartialIoniz jarg1_, double jarg2, double jarg3);
  public final static native void StopPow_PartialIoniz_set_field__SWIG_0(long jarg1, StopPow_PartialIoniz jarg1_, long jarg2, DoubleVector jarg2_, long jarg3, DoubleVector jarg3_, long jarg4, DoubleVector jarg4_, long jarg5, DoubleVector jarg5_, long jarg6, DoubleVector jarg6_, double jarg7);
  public final static native void StopPow_PartialIoniz_set_field__SWIG_1(long jarg1, StopPow_PartialIoniz jarg1_, long jarg2, double jarg3) throws IllegalArgumentException;
  /**
   * The SRIM constructor takes a String and is the only member declaring IOException, the reason
   * for the import above. Because IOException is checked, every Java caller must catch it or
   * declare it.
   */
  public final static native long new_StopPow_SRIM(String jarg1) throws IOException;
  public final static native void delete_StopPow_SRIM(long jarg1);
  public final static native double StopPow_SRIM_dEdx_MeV_um(long jarg1, StopPow_SRIM jarg1_, double jarg2) throws IllegalArgumentException;
  public final static native double StopPow_SRIM_dEdx_MeV_mgcm2(long jarg1, StopPow_SRIM jarg1_, double jarg2) throws IllegalArgumentException;
  public final static native double StopPow_SRIM_get_Emin(long jarg1, StopPow_SRIM jarg1_);
  public final static native double StopPow_SRIM_get_Emax(long jarg1, StopPow_SRIM jarg1_);
  /**
   * The LP constructors use the same four-way shape as the Plasma set_field: two leading doubles,
   * then either four DoubleVectors or one bare long, each with or without a trailing double. The
   * Grabowski and BPS constructors below follow the same shape.
   */
  public final static native long new_StopPow_LP__SWIG_0(double jarg1, double jarg2, long jarg3, DoubleVector jarg3_, long jarg4, DoubleVector jarg4_, long jarg5, DoubleVector jarg5_, long jarg6, DoubleVector jarg6_) throws IllegalArgumentException;
  public final static native long new_StopPow_LP__SWIG_1(double jarg1, double jarg2, long jarg3) throws IllegalArgumentException;
  public final static native long new_StopPow_LP__SWIG_2(double jarg1, double jarg2, long jarg3, DoubleVector jarg3_, long jarg4, DoubleVector jarg4_, long jarg5, DoubleVector jarg5_, long jarg6, DoubleVector jarg6_, double jarg7) throws IllegalArgumentException;
  public final static native long new_StopPow_LP__SWIG_3(double jarg1, double jarg2, long jarg3, double jarg4) throws IllegalArgumentException;
  public final static native void delete_StopPow_LP(long jarg1);
  public final static native double StopPow_LP_dEdx_MeV_um(long jarg1, StopPow_LP jarg1_, double jarg2) throws IllegalArgumentException;
  public final static native double StopPow_LP_dEdx_MeV_mgcm2(long jarg1, StopPow_LP jarg1_, double jarg2) throws IllegalArgumentException;
  public final static native double StopPow_LP_dEdx_field(long jarg1, StopPow_LP jarg1_, double jarg2, int jarg3) throws IllegalArgumentException;
  /**
   * The LP switches take booleans and the factor setters take doubles. None returns a value, so
   * this class offers no way to read these settings back.
   */
  public final static native void StopPow_LP_set_collective(long jarg1, StopPow_LP jarg1_, boolean jarg2);
  public final static native void StopPow_LP_set_quantum(long jarg1, StopPow_LP jarg1_, boolean jarg2);
  public final static native void StopPow_LP_set_xtf_factor(long jarg1, StopPow_LP jarg1_, double jarg2);
  public final static native void StopPow_LP_set_xtf_collective_factor(long jarg1, StopPow_LP jarg1_, double jarg2);
  public final static native void StopPow_LP_set_u_factor(long jarg1, StopPow_LP jarg1_, double jarg2);
  public final static native void StopPow_LP_use_published_collective(long jarg1, StopPow_LP jarg1_, boolean jarg2);
  public final static native void StopPow_LP_use_classical_LogL(long jarg1, StopPow_LP jarg1_, boolean jarg2);
  public final static native double StopPow_LP_get_Emin(long jarg1, StopPow_LP jarg1_);
  public final static native double StopPow_LP_get_Emax(long jarg1, StopPow_LP jarg1_);
  /**
   * BetheBloch has one constructor, with two doubles and three DoubleVectors and no overloads.
   */
  public final static native long new_StopPow_BetheBloch(double jarg1, double jarg2, long jarg3, DoubleVector jarg3_, long jarg4, DoubleVector jarg4_, long jarg5, DoubleVector jarg5_) throws IllegalArgumentException;
  public final static native void delete_StopPow_BetheBloch(long jarg1);
  public final static native double StopPow_BetheBloch_dEdx_MeV_um(long jarg1, StopPow_BetheBloch jarg1_, double jarg2) throws IllegalArgumentException;
  public final static native double StopPow_BetheBloch_dEdx_MeV_mgcm2(long jarg1, StopPow_BetheBloch jarg1_, double jarg2) throws IllegalArgumentException;
  public final static native double StopPow_BetheBloch_get_Emin(long jarg1, StopPow_BetheBloch jarg1_);
  public final static native double StopPow_BetheBloch_get_Emax(long jarg1, StopPow_BetheBloch jarg1_);
  /**
   * use_shell_correction sets the flag and using_shell_correction reads it back, giving the only
   * setter/getter pair among the model switches.
   */
  public final static native void StopPow_BetheBloch_use_shell_correction(long jarg1, StopPow_BetheBloch jarg1_, boolean jarg2);
  public final static native boolean StopPow_BetheBloch_using_shell_correction(long jarg1, StopPow_BetheBloch jarg1_);
  /**
   * set_Ibar takes one DoubleVector and declares IllegalArgumentException. Ibar reads a value for
   * a single double argument.
   */
  public final static native void StopPow_BetheBloch_set_Ibar(long jarg1, StopPow_BetheBloch jarg1_, long jarg2, DoubleVector jarg2_) throws IllegalArgumentException;
  public final static native double StopPow_BetheBloch_Ibar(long jarg1, StopPow_BetheBloch jarg1_, double jarg2);
  /**
   * AZ is built from an int alone or from an int and a double. Both constructors declare
   * IllegalArgumentException.
   */
  public final static native long new_StopPow_AZ__SWIG_0(int jarg1) throws IllegalArgumentException;
  public final static native long new_StopPow_AZ__SWIG_1(int jarg1, double jarg2) throws IllegalArgumentException;
  public final static native void delete_StopPow_AZ(long jarg1);
  public final static native double StopPow_AZ_dEdx_MeV_um(long jarg1, StopPow_AZ jarg1_, double jarg2) throws IllegalArgumentException;
  public final static native double StopPow_AZ_dEdx_MeV_mgcm2(long jarg1, StopPow_AZ jarg1_, double jarg2) throws IllegalArgumentException;
  public final static native double StopPow_AZ_get_Emin(long jarg1, StopPow_AZ jarg1_);
  public final static native double StopPow_AZ_get_Emax(long jarg1, StopPow_AZ jarg1_);
  /**
   * Mehlhorn, Zimmerman and Fit share one constructor shape: two doubles, then five DoubleVectors
   * and a double, or a bare long and a double. This matches the PartialIoniz set_field overloads.
   */
  public final static native long new_StopPow_Mehlhorn__SWIG_0(double jarg1, double jarg2, long jarg3, DoubleVector jarg3_, long jarg4, DoubleVector jarg4_, long jarg5, DoubleVector jarg5_, long jarg6, DoubleVector jarg6_, long jarg7, DoubleVector jarg7_, double jarg8) throws IllegalArgumentException;
  public final static native long new_StopPow_Mehlhorn__SWIG_1(double jarg1, double jarg2, long jarg3, double jarg4) throws IllegalArgumentException;
  public final static native void delete_StopPow_Mehlhorn(long jarg1);
  public final static native double StopPow_Mehlhorn_dEdx_MeV_um(long jarg1, StopPow_Mehlhorn jarg1_, double jarg2) throws IllegalArgumentException;
  public final static native double StopPow_Mehlhorn_dEdx_MeV_mgcm2(long jarg1, StopPow_Mehlhorn jarg1_, double jarg2) throws IllegalArgumentException;
  public final static native double StopPow_Mehlhorn_get_Emin(long jarg1, StopPow_Mehlhorn jarg1_);
  public final static native double StopPow_Mehlhorn_get_Emax(long jarg1, StopPow_Mehlhorn jarg1_);
  /**
   * Unlike the BetheBloch Ibar, this one takes an extra int after the double.
   */
  public final static native double StopPow_Mehlhorn_Ibar(long jarg1, StopPow_Mehlhorn jarg1_, double jarg2, int jarg3);
  public final static native void StopPow_Mehlhorn_set_Ibar(long jarg1, StopPow_Mehlhorn jarg1_, long jarg2, DoubleVector jarg2_) throws IllegalArgumentException;
  public final static native long new_StopPow_Grabowski__SWIG_0(double jarg1, double jarg2, long jarg3, DoubleVector jarg3_, long jarg4, DoubleVector jarg4_, long jarg5, DoubleVector jarg5_, long jarg6, DoubleVector jarg6_) throws IllegalArgumentException;
  public final static native long new_StopPow_Grabowski__SWIG_1(double jarg1, double jarg2, long jarg3) throws IllegalArgumentException;
  public final static native long new_StopPow_Grabowski__SWIG_2(double jarg1, double jarg2, long jarg3, DoubleVector jarg3_, long jarg4, DoubleVector jarg4_, long jarg5, DoubleVector jarg5_, long jarg6, DoubleVector jarg6_, double jarg7) throws IllegalArgumentException;
  public final static native long new_StopPow_Grabowski__SWIG_3(double jarg1, double jarg2, long jarg3, double jarg4) throws IllegalArgumentException;
  public final static native void delete_StopPow_Grabowski(long jarg1);
  public final static native double StopPow_Grabowski_dEdx_MeV_um(long jarg1, StopPow_Grabowski jarg1_, double jarg2) throws IllegalArgumentException;
  public final static native double StopPow_Grabowski_dEdx_MeV_mgcm2(long jarg1, StopPow_Grabowski jarg1_, double jarg2) throws IllegalArgumentException;
  public final static native double StopPow_Grabowski_dEdx_field(long jarg1, StopPow_Grabowski jarg1_, double jarg2, int jarg3) throws IllegalArgumentException;
  public final static native double StopPow_Grabowski_get_Emin(long jarg1, StopPow_Grabowski jarg1_);
  public final static native double StopPow_Grabowski_get_Emax(long jarg1, StopPow_Grabowski jarg1_);
  public final static native long new_StopPow_Zimmerman__SWIG_0(double jarg1, double jarg2, long jarg3, DoubleVector jarg3_, long jarg4, DoubleVector jarg4_, long jarg5, DoubleVector jarg5_, long jarg6, DoubleVector jarg6_, long jarg7, DoubleVector jarg7_, double jarg8) throws IllegalArgumentException;
  public final static native long new_StopPow_Zimmerman__SWIG_1(double jarg1, double jarg2, long jarg3, double jarg4) throws IllegalArgumentException;
  public final static native void delete_StopPow_Zimmerman(long jarg1);
  public final static native double StopPow_Zimmerman_dEdx_MeV_um(long jarg1, StopPow_Zimmerman jarg1_, double jarg2) throws IllegalArgumentException;
  public final static native double StopPow_Zimmerman_dEdx_MeV_mgcm2(long jarg1, StopPow_Zimmerman jarg1_, double jarg2) throws IllegalArgumentException;
  public final static native double StopPow_Zimmerman_get_Emin(long jarg1, StopPow_Zimmerman jarg1_);
  public final static native double StopPow_Zimmerman_get_Emax(long jarg1, StopPow_Zimmerman jarg1_);
  /**
   * The three component calls each take one double and declare no exception, although the combined
   * dEdx calls above declare IllegalArgumentException.
   */
  public final static native double StopPow_Zimmerman_dEdx_free_electron(long jarg1, StopPow_Zimmerman jarg1_, double jarg2);
  public final static native double StopPow_Zimmerman_dEdx_bound_electron(long jarg1, StopPow_Zimmerman jarg1_, double jarg2);
  public final static native double StopPow_Zimmerman_dEdx_ion(long jarg1, StopPow_Zimmerman jarg1_, double jarg2);
  public final static native void StopPow_Zimmerman_set_quantum(long jarg1, StopPow_Zimmerman jarg1_, boolean jarg2);
  public final static native long new_StopPow_BPS__SWIG_0(double jarg1, double jarg2, long jarg3, DoubleVector jarg3_, long jarg4, DoubleVector jarg4_, long jarg5, DoubleVector jarg5_, long jarg6, DoubleVector jarg6_) throws IllegalArgumentException;
  public final static native long new_StopPow_BPS__SWIG_1(double jarg1, double jarg2, long jarg3) throws IllegalArgumentException;
  public final static native long new_StopPow_BPS__SWIG_2(double jarg1, double jarg2, long jarg3, DoubleVector jarg3_, long jarg4, DoubleVector jarg4_, long jarg5, DoubleVector jarg5_, long jarg6, DoubleVector jarg6_, double jarg7) throws IllegalArgumentException;
  public final static native long new_StopPow_BPS__SWIG_3(double jarg1, double jarg2, long jarg3, double jarg4) throws IllegalArgumentException;
  public final static native void delete_StopPow_BPS(long jarg1);
  public final static native double StopPow_BPS_dEdx_MeV_um(long jarg1, StopPow_BPS jarg1_, double jarg2) throws IllegalArgumentException;
  public final static native double StopPow_BPS_dEdx_MeV_mgcm2(long jarg1, StopPow_BPS jarg1_, double jarg2) throws IllegalArgumentException;
  public final static native double StopPow_BPS_dEdx_field(long jarg1, StopPow_BPS jarg1_, double jarg2, int jarg3) throws IllegalArgumentException;
  /**
   * dEdx_short, dEdx_long and dEdx_quantum each have a one-double form (__SWIG_0) and a
   * double-plus-int form (__SWIG_1).
   */
  public final static native double StopPow_BPS_dEdx_short__SWIG_0(long jarg1, StopPow_BPS jarg1_, double jarg2);
  public final static native double StopPow_BPS_dEdx_short__SWIG_1(long jarg1, StopPow_BPS jarg1_, double jarg2, int jarg3);
  public final static native double StopPow_BPS_dEdx_long__SWIG_0(long jarg1, StopPow_BPS jarg1_, double jarg2);
  public final static native double StopPow_BPS_dEdx_long__SWIG_1(long jarg1, StopPow_BPS jarg1_, double jarg2, int jarg3);
  public final static native double StopPow_BPS_dEdx_quantum__SWIG_0(long jarg1, StopPow_BPS jarg1_, double jarg2);
  public final static native double StopPow_BPS_dEdx_quantum__SWIG_1(long jarg1, StopPow_BPS jarg1_, double jarg2, int jarg3);
  public final static native double StopPow_BPS_get_Emin(long jarg1, StopPow_BPS jarg1_);
  public final static native double StopPow_BPS_get_Emax(long jarg1, StopPow_BPS jarg1_);
  /**
   * Fc_real and Fc_imag return their two doubles through separate calls with the same argument.
   */
  public final static native double StopPow_BPS_Fc_real(long jarg1, StopPow_BPS jarg1_, double jarg2);
  public final static native double StopPow_BPS_Fc_imag(long jarg1, StopPow_BPS jarg1_, double jarg2);
  public final static native long new_StopPow_Fit__SWIG_0(double jarg1, double jarg2, long jarg3, DoubleVector jarg3_, long jarg4, DoubleVector jarg4_, long jarg5, DoubleVector jarg5_, long jarg6, DoubleVector jarg6_, long jarg7, DoubleVector jarg7_, double jarg8) throws IllegalArgumentException;
  public final static native long new_StopPow_Fit__SWIG_1(double jarg1, double jarg2, long jarg3, double jarg4) throws IllegalArgumentException;
  public final static native void delete_StopPow_Fit(long jarg1);
  public final static native double StopPow_Fit_dEdx_MeV_um(long jarg1, StopPow_Fit jarg1_, double jarg2) throws IllegalArgumentException;
  public final static native double StopPow_Fit_dEdx_MeV_mgcm2(long jarg1, StopPow_Fit jarg1_, double jarg2) throws IllegalArgumentException;
  public final static native double StopPow_Fit_get_Emin(long jarg1, StopPow_Fit jarg1_);
  public final static native double StopPow_Fit_get_Emax(long jarg1, StopPow_Fit jarg1_);
  /**
   * The second StopPow is passed as a base handle plus its wrapper, so a subclass object has to go
   * through its SWIGUpcast before being given here.
   */
  public final static native void StopPow_Fit_normalize_bound_e(long jarg1, StopPow_Fit jarg1_, long jarg2, StopPow jarg2_, double jarg3);
  /**
   * These six getters supply the ints that choose_model accepts. choose_model declares
   * IllegalArgumentException, so an int not among them can be refused natively.
   */
  public final static native int StopPow_Fit_MODE_ZIMMERMAN_get();
  public final static native int StopPow_Fit_MODE_LP_get();
  public final static native int StopPow_Fit_MODE_LP_PUB_get();
  public final static native int StopPow_Fit_MODE_BPS_get();
  public final static native int StopPow_Fit_MODE_GRABOWSKI_get();
  public final static native int StopPow_Fit_MODE_QUANTUM_GRABOWSKI_get();
  public final static native void StopPow_Fit_choose_model(long jarg1, StopPow_Fit jarg1_, int jarg2) throws IllegalArgumentException;
  /**
   * set_factor and get_factor form a pair, so the factor can be read back after it is set.
   */
  public final static native void StopPow_Fit_set_factor(long jarg1, StopPow_Fit jarg1_, double jarg2);
  public final static native double StopPow_Fit_get_factor(long jarg1, StopPow_Fit jarg1_);
  /**
   * The default point count is returned as a double, while the count parameters in the overloads
   * below are int. A caller therefore has to narrow it before passing it.
   */
  public final static native double PLOT_DEFAULT_NUM_POINTS_get();
  /**
   * Each get_*_vs_* family has three overloads. __SWIG_0 is the shortest, __SWIG_1 inserts one
   * int, and __SWIG_2 inserts two doubles and an int. Every overload returns boolean and ends with
   * a DoubleVector2D, the only container passed, so any produced table can come back only through
   * it.
   */
  public final static native boolean get_dEdx_vs_E__SWIG_0(long jarg1, StopPow jarg1_, long jarg2, DoubleVector2D jarg2_);
  public final static native boolean get_dEdx_vs_E__SWIG_1(long jarg1, StopPow jarg1_, int jarg2, long jarg3, DoubleVector2D jarg3_);
  public final static native boolean get_dEdx_vs_E__SWIG_2(long jarg1, StopPow jarg1_, double jarg2, double jarg3, int jarg4, long jarg5, DoubleVector2D jarg5_);
  public final static native boolean get_Range_vs_E__SWIG_0(long jarg1, StopPow jarg1_, long jarg2, DoubleVector2D jarg2_);
  public final static native boolean get_Range_vs_E__SWIG_1(long jarg1, StopPow jarg1_, int jarg2, long jarg3, DoubleVector2D jarg3_);
  public final static native boolean get_Range_vs_E__SWIG_2(long jarg1, StopPow jarg1_, double jarg2, double jarg3, int jarg4, long jarg5, DoubleVector2D jarg5_);
  /**
   * The Eout, Ein and Thickness families each carry one extra double just before the
   * DoubleVector2D in all three overloads. For example, __SWIG_2 here takes the object, two
   * doubles, an int, that extra double, then the output.
   */
  public final static native boolean get_Eout_vs_Ein__SWIG_0(long jarg1, StopPow jarg1_, double jarg2, long jarg3, DoubleVector2D jarg3_);
  public final static native boolean get_Eout_vs_Ein__SWIG_1(long jarg1, StopPow jarg1_, int jarg2, double jarg3, long jarg4, DoubleVector2D jarg4_);
  public final static native boolean get_Eout_vs_Ein__SWIG_2(long jarg1, StopPow jarg1_, double jarg2, double jarg3, int jarg4, double jarg5, long jarg6, DoubleVector2D jarg6_);
  public final static native boolean get_Eout_vs_Thickness__SWIG_0(long jarg1, StopPow jarg1_, double jarg2, long jarg3, DoubleVector2D jarg3_);
  public final static native boolean get_Eout_vs_Thickness__SWIG_1(long jarg1, StopPow jarg1_, int jarg2, double jarg3, long jarg4, DoubleVector2D jarg4_);
  public final static native boolean get_Eout_vs_Thickness__SWIG_2(long jarg1, StopPow jarg1_, double jarg2, double jarg3, int jarg4, double jarg5, long jarg6, DoubleVector2D jarg6_);
  public final static native boolean get_Ein_vs_Eout__SWIG_0(long jarg1, StopPow jarg1_, double jarg2, long jarg3, DoubleVector2D jarg3_);
  public final static native boolean get_Ein_vs_Eout__SWIG_1(long jarg1, StopPow jarg1_, int jarg2, double jarg3, long jarg4, DoubleVector2D jarg4_);
  public final static native boolean get_Ein_vs_Eout__SWIG_2(long jarg1, StopPow jarg1_, double jarg2, double jarg3, int jarg4, double jarg5, long jarg6, DoubleVector2D jarg6_);
  public final static native boolean get_Ein_vs_Thickness__SWIG_0(long jarg1, StopPow jarg1_, double jarg2, long jarg3, DoubleVector2D jarg3_);
  public final static native boolean get_Ein_vs_Thickness__SWIG_1(long jarg1, StopPow jarg1_, int jarg2, double jarg3, long jarg4, DoubleVector2D jarg4_);
  public final static native boolean get_Ein_vs_Thickness__SWIG_2(long jarg1, StopPow jarg1_, double jarg2, double jarg3, int jarg4, double jarg5, long jarg6, DoubleVector2D jarg6_);
  public final static native boolean get_Thickness_vs_Eout__SWIG_0(long jarg1, StopPow jarg1_, double jarg2, long jarg3, DoubleVector2D jarg3_);
  public final static native boolean get_Thickness_vs_Eout__SWIG_1(long jarg1, StopPow jarg1_, int jarg2, double jarg3, long jarg4, DoubleVector2D jarg4_);
  public final static native boolean get_Thickness_vs_Eout__SWIG_2(long jarg1, StopPow jarg1_, double jarg2, double jarg3, int jarg4, double jarg5, long jarg6, DoubleVector2D jarg6_);
  public final static native boolean get_Thickness_vs_Ein__SWIG_0(long jarg1, StopPow jarg1_, double jarg2, long jarg3, DoubleVector2D jarg3_);
  public final static native boolean get_Thickness_vs_Ein__SWIG_1(long jarg1, StopPow jarg1_, int jarg2, double jarg3, long jarg4, DoubleVector2D jarg4_);
  public final static native boolean get_Thickness_vs_Ein__SWIG_2(long jarg1, StopPow jarg1_, double jarg2, double jarg3, int jarg4, double jarg5, long jarg6, DoubleVector2D jarg6_);
  /**
   * The AtomicData accessors take only an int, with no handle, so they work without an AtomicData
   * instance.
   */
  public final static native double AtomicData_get_AMU(int jarg1);
  public final static native double AtomicData_get_rho(int jarg1);
  public final static native String AtomicData_get_symbol(int jarg1);
  /**
   * These two lookups map a String back to the int that the other accessors take.
   */
  public final static native int AtomicData_get_num_from_symbol(String jarg1);
  public final static native String AtomicData_get_name(int jarg1);
  public final static native int AtomicData_get_num_from_name(String jarg1);
  public final static native double AtomicData_get_mean_ionization(int jarg1);
  /**
   * get_shell_coeff returns a bare long handle, and no wrapper type for it is named here.
   */
  public final static native long AtomicData_get_shell_coeff(int jarg1);
  public final static native int AtomicData_n_get();
  /**
   * An AtomicData object can be created and deleted, yet none of the accessors above take its
   * handle.
   */
  public final static native long new_AtomicData();
  public final static native void delete_AtomicData(long jarg1);
  /**
   * shift takes a StopPow, a double and either two or three DoubleVectors. Both forms declare
   * IllegalArgumentException.
   */
  public final static native void shift__SWIG_0(long jarg1, StopPow jarg1_, double jarg2, long jarg3, DoubleVector jarg3_, long jarg4, DoubleVector jarg4_) throws IllegalArgumentException;
  public final static native void shift__SWIG_1(long jarg1, StopPow jarg1_, double jarg2, long jarg3, DoubleVector jarg3_, long jarg4, DoubleVector jarg4_, long jarg5, DoubleVector jarg5_) throws IllegalArgumentException;
  /**
   * fit_Gaussian takes five DoubleVectors, a bare long and a boolean, and declares no exception.
   * The boolean return is its only status signal.
   */
  public final static native boolean fit_Gaussian(long jarg1, DoubleVector jarg1_, long jarg2, DoubleVector jarg2_, long jarg3, DoubleVector jarg3_, long jarg4, DoubleVector jarg4_, long jarg5, DoubleVector jarg5_, long jarg6, boolean jarg7);
  /**
   * fit_rhoR passes three bare longs (its 7th, 11th and 12th arguments) with no wrapper beside
   * them. Unlike the wrapped handles, nothing in this call keeps their owning Java objects
   * reachable, so the caller must hold those objects for the duration.
   */
  public final static native boolean fit_rhoR(long jarg1, DoubleVector jarg1_, long jarg2, DoubleVector jarg2_, long jarg3, DoubleVector jarg3_, double jarg4, long jarg5, DoubleVector jarg5_, long jarg6, DoubleVector jarg6_, long jarg7, long jarg8, StopPow jarg8_, double jarg9, double jarg10, long jarg11, long jarg12, boolean jarg13);
  /**
   * forward_fit_rhoR and deconvolve_fit_rhoR have identical signatures, so a caller can switch
   * between them without changing any argument.
   */
  public final static native boolean forward_fit_rhoR(long jarg1, DoubleVector jarg1_, long jarg2, DoubleVector jarg2_, long jarg3, DoubleVector jarg3_, double jarg4, long jarg5, long jarg6, StopPow jarg6_, double jarg7, double jarg8, long jarg9, DoubleVector jarg9_, long jarg10, DoubleVector jarg10_, boolean jarg11);
  public final static native boolean deconvolve_fit_rhoR(long jarg1, DoubleVector jarg1_, long jarg2, DoubleVector jarg2_, long jarg3, DoubleVector jarg3_, double jarg4, long jarg5, long jarg6, StopPow jarg6_, double jarg7, double jarg8, long jarg9, DoubleVector jarg9_, long jarg10, DoubleVector jarg10_, boolean jarg11);
  /**
   * forward_fit_dEdx requires a StopPow_Fit handle rather than a base StopPow handle, so the
   * subclass handle is passed directly without upcasting.
   */
  public final static native boolean forward_fit_dEdx(long jarg1, DoubleVector jarg1_, long jarg2, DoubleVector jarg2_, long jarg3, DoubleVector jarg3_, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9, double jarg10, long jarg11, StopPow_Fit jarg11_, long jarg12, long jarg13, DoubleVector jarg13_, long jarg14, DoubleVector jarg14_, boolean jarg15);
  /**
   * Each Upcast converts a subclass handle into the value expected wherever a StopPow handle is
   * taken. The conversion is done natively, so the base value should be obtained here rather than
   * assumed equal to the subclass handle.
   */
  public final static native long StopPow_Plasma_SWIGUpcast(long jarg1);
  public final static native long StopPow_PartialIoniz_SWIGUpcast(long jarg1);
  public final static native long StopPow_SRIM_SWIGUpcast(long jarg1);
  public final static native long StopPow_LP_SWIGUpcast(long jarg1);
  public final static native long StopPow_BetheBloch_SWIGUpcast(long jarg1);
  public final static native long StopPow_AZ_SWIGUpcast(long jarg1);
  public final static native long StopPow_Mehlhorn_SWIGUpcast(long jarg1);
  public final static native long StopPow_Grabowski_SWIGUpcast(long jarg1);
  public final static native long StopPow_Zimmerman_SWIGUpcast(long jarg1);
  public final static native long StopPow_BPS_SWIGUpcast(long jarg1);
  public final static native long StopPow_Fit_SWIGUpcast(long jarg1);
}
