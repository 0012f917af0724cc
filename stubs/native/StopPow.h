// Small working replacement of the native stopping-power library, written from the callers in
// zennoRaJNI.java and shared/native-api.md: the classes that SWIG wraps, and the numerics they share.
#ifndef STOPPOW_H
#define STOPPOW_H
#include <string>
#include <vector>
#include <stdexcept>
#include <ios>
#include <cmath>

// SWIG reads the exceptions from these specifications; the compiled C++ has none.
#ifdef SWIG
#define IAE throw(std::invalid_argument)
#define IOE throw(std::ios_base::failure)
#else
#define IAE
#define IOE
#endif
// The members that every model shows; dEdx_MeV_um is defined by each model (plasmas: sum over fields).
#define MODEL double dEdx_MeV_um(double E) IAE; MODEL_RANGE
#define PLASMA_SUM double dEdx_MeV_um(double E) IAE { return sum(E, 0); } MODEL_RANGE
#define MODEL_RANGE \
  double dEdx_MeV_mgcm2(double E) IAE { return dEdx_MeV_um(E) * 10 / rho; } \
  double get_Emin() { return Emin; } \
  double get_Emax() { return Emax; }

#ifndef SWIG
#include <functional>
// GSL adaptive integration of f over [a, b].
double integrate(std::function<double(double)> f, double a, double b);
// Gaussian CGS constants: charge, electron mass, amu, light speed, hbar; energy units; Avogadro.
const double e_cgs = 4.80320e-10, me_cgs = 9.10938e-28, amu_cgs = 1.66054e-24, c_cgs = 2.99792e10,
             hbar_cgs = 1.05457e-27, keV_cgs = 1.60218e-9, MeV_cgs = 1.60218e-6, N_A = 6.02214e23;
// Bethe stopping of one electron per cm3 for a particle of charge Zt at speed v: erg cm2 per ln unit
inline double bethe_coefficient(double Zt, double v) { return 4 * M_PI * Zt * Zt * pow(e_cgs, 4) / (me_cgs * v * v); }
#endif

class AtomicData {
public:
  static double get_AMU(int Z);
  static double get_rho(int Z);
  static std::string get_symbol(int Z);
  static int get_num_from_symbol(std::string symbol);
  static std::string get_name(int Z);
  static int get_num_from_name(std::string name);
  static double get_mean_ionization(int Z);
  static double* get_shell_coeff(int Z);
  static const int n = 92;
};

class StopPow {
public:
  virtual ~StopPow() {}
  virtual double dEdx_MeV_um(double E) = 0;
  virtual double dEdx_MeV_mgcm2(double E) = 0;
  virtual double get_Emin() = 0;
  virtual double get_Emax() = 0;
  std::string get_type() { return type; }
  std::string get_info() { return info; }
  double dEdx(double E) IAE;
  double Eout(double E, double x) IAE;
  double Ein(double E, double x) IAE;
  double Thickness(double E1, double E2) IAE;
  double Range(double E) IAE;
  int get_mode() { return mode; }
  void set_mode(int m) IAE;
  static const int MODE_LENGTH = 0;
  static const int MODE_RHOR = 1;
protected:
  StopPow(std::string type) : type(type) {}
  void check(double E); // throws unless Emin <= E <= Emax
  double travel(double E, double x);
  std::string type, info;
  int mode = MODE_LENGTH;
  double Emin = 0, Emax = 0, rho = 1; // MeV, MeV, g/cm3
};

class StopPow_SRIM : public StopPow {
public:
  StopPow_SRIM(std::string file) IOE;
  MODEL
private:
  std::vector<double> E, S; // MeV, MeV/(mg/cm2)
};

#define VEC std::vector<double>&
#define TABLE std::vector<std::vector<double> >&
class StopPow_Plasma : public StopPow {
public:
  virtual double dEdx_field(double E, int i) = 0;
  double dEdx_plasma_electrons(double E) IAE { return sum(E, 1); }
  double dEdx_plasma_ions(double E) IAE { return sum(E, 2); }
  void set_particle(double mt, double Zt) IAE;
  void set_field(VEC mf, VEC Zf, VEC Tf, VEC nf) IAE { set(mf, Zf, Tf, nf, Zf, NAN); }
  void set_field(TABLE field) IAE;
  void set_field(VEC mf, VEC Zf, VEC Tf, VEC nf, double Te) IAE { set(mf, Zf, Tf, nf, Zf, Te); }
  void set_field(TABLE field, double Te) IAE;
  void on_field_change();
protected:
  StopPow_Plasma(std::string type, double mt, double Zt);
#ifndef SWIG
  // Fields are ions of nuclear charge Zf and mean ionization Zbar; Te > 0 adds their free electrons.
  void set(VEC mf, VEC Zf, VEC Tf, VEC nf, VEC Zbar, double Te);
  void set(TABLE field, size_t width, double Te); // rows {mf, Zf, Tf, nf[, Zbar]}
  double sum(double E, int which); // over all fields (0), electron fields (1) or the others (2)
  bool electrons(int i) { return mf[i] < 0.01; }
  struct Collision { double v, x, u, m_r, pre; }; // pre: (Zt e)^2 omega_pf^2 / v^2 in MeV/um
  Collision collide(double E, int i, double u_factor = 1, double T = 0); // T > 0 replaces Tf[i]
  double b_perp(const Collision& c, int i) { return fabs(Zt * Zbar[i]) * e_cgs * e_cgs / (c.m_r * c.u * c.u); }
  double b_q(const Collision& c) { return hbar_cgs / (2 * c.m_r * c.u); }
  double GL(double x, int i, double L); // G(x) lnL of the Li-Petrasso form
  double mt, Zt, lambdaD = INFINITY; // amu, e, cm
  std::vector<double> mf, Zf, Tf, nf, Zbar; // amu, e, keV, 1/cm3, e (electrons: Zf = Zbar = -1)
#endif
};
#define PLASMA_MODEL(C, NAME) \
  C(double mt, double Zt, VEC mf, VEC Zf, VEC Tf, VEC nf) IAE : StopPow_Plasma(NAME, mt, Zt) { set_field(mf, Zf, Tf, nf); } \
  C(double mt, double Zt, TABLE field) IAE : StopPow_Plasma(NAME, mt, Zt) { set_field(field); } \
  C(double mt, double Zt, VEC mf, VEC Zf, VEC Tf, VEC nf, double Te) IAE : StopPow_Plasma(NAME, mt, Zt) { set_field(mf, Zf, Tf, nf, Te); } \
  C(double mt, double Zt, TABLE field, double Te) IAE : StopPow_Plasma(NAME, mt, Zt) { set_field(field, Te); } \
  PLASMA_SUM \
  double dEdx_field(double E, int i) IAE;

class StopPow_LP : public StopPow_Plasma {
public:
  PLASMA_MODEL(StopPow_LP, "Li-Petrasso")
  void set_collective(bool on) { collective = on; }
  void set_quantum(bool on) { quantum = on; }
  void set_xtf_factor(double f) { xtf = f; }
  void set_xtf_collective_factor(double f) { xtf_collective = f; }
  void set_u_factor(double f) { u_factor = f; }
  void use_published_collective(bool on) { published = on; }
  void use_classical_LogL(bool on) { classical = on; }
private:
  bool collective = true, quantum = true, published = false, classical = false;
  double xtf = 1, xtf_collective = 1, u_factor = 1;
};

class StopPow_Grabowski : public StopPow_Plasma {
public:
  PLASMA_MODEL(StopPow_Grabowski, "Grabowski")
#ifndef SWIG
  bool quantum = false; // b_min = max(b_perp, b_q): StopPow_Fit's quantum variant
#endif
};

class StopPow_BPS : public StopPow_Plasma {
public:
  PLASMA_MODEL(StopPow_BPS, "Brown-Preston-Singleton")
  double dEdx_short(double E) { return parts(E, 0); }
  double dEdx_short(double E, int i) { return part(E, i, 0); }
  double dEdx_long(double E) { return parts(E, 1); }
  double dEdx_long(double E, int i) { return part(E, i, 1); }
  double dEdx_quantum(double E) { return parts(E, 2); }
  double dEdx_quantum(double E, int i) { return part(E, i, 2); }
  double Fc_real(double v);
  double Fc_imag(double v);
private:
  double rho_b(double v, int b); // the dielectric weight of field b, 1/cm2 per cm/s
  double part(double E, int i, int which); // short (0), long (1) or quantum (2) stopping by field i
  double parts(double E, int which);
};
class StopPow_PartialIoniz : public StopPow_Plasma {
public:
  void set_particle(double mt, double Zt) { StopPow_Plasma::set_particle(mt, Zt); }
  void set_field(VEC mf, VEC Zf, VEC Tf, VEC nf, VEC Zbar, double Te) { set(mf, Zf, Tf, nf, Zbar, Te); }
  void set_field(TABLE field, double Te) IAE { set(field, 5, Te); }
protected:
  StopPow_PartialIoniz(std::string type, double mt, double Zt) : StopPow_Plasma(type, mt, Zt) {}
#ifndef SWIG
  static double More(double Zbar, int Z); // mean ionization (eV) of element Z at ionization Zbar
  double bound(double E, int i, double Ibar); // stopping by the bound electrons of ion field i
#endif
};
#define PARTIAL_MODEL(C, NAME) \
  C(double mt, double Zt, VEC mf, VEC Zf, VEC Tf, VEC nf, VEC Zbar, double Te) IAE : StopPow_PartialIoniz(NAME, mt, Zt) { set_field(mf, Zf, Tf, nf, Zbar, Te); } \
  C(double mt, double Zt, TABLE field, double Te) IAE : StopPow_PartialIoniz(NAME, mt, Zt) { set_field(field, Te); } \
  PLASMA_SUM

class StopPow_Mehlhorn : public StopPow_PartialIoniz {
public:
  PARTIAL_MODEL(StopPow_Mehlhorn, "Mehlhorn")
  double Ibar(double Zbar, int Z) { return More(Zbar, Z); }
  void set_Ibar(VEC I) IAE;
protected:
  double dEdx_field(double E, int i);
  int ions(int end) { int k = 0; for (int j = 0; j < end; j++) k += !electrons(j); return k; } // ion fields before end
  std::vector<double> I; // one mean ionization (eV) per ion field when set_Ibar gave them
};

class StopPow_Zimmerman : public StopPow_PartialIoniz {
public:
  PARTIAL_MODEL(StopPow_Zimmerman, "Zimmerman")
  double dEdx_free_electron(double E) { return terms(E, 0); }
  double dEdx_bound_electron(double E) { return terms(E, 1); }
  double dEdx_ion(double E) { return terms(E, 2); }
  void set_quantum(bool on) { quantum = on; }
protected:
  double dEdx_field(double E, int i);
  double term(double E, int i, int which); // free electrons (0), bound electrons (1), ions (2)
  double terms(double E, int which);
  bool quantum = true;
};

class StopPow_Fit : public StopPow_Zimmerman {
public:
  StopPow_Fit(double mt, double Zt, VEC mf, VEC Zf, VEC Tf, VEC nf, VEC Zbar, double Te) IAE
    : StopPow_Zimmerman(mt, Zt, mf, Zf, Tf, nf, Zbar, Te) { type = "Fit"; }
  StopPow_Fit(double mt, double Zt, TABLE field, double Te) IAE : StopPow_Zimmerman(mt, Zt, field, Te) { type = "Fit"; }
  PLASMA_SUM
  void normalize_bound_e(StopPow& ref, double E);
  static const int MODE_ZIMMERMAN = 0;
  static const int MODE_LP = 1;
  static const int MODE_LP_PUB = 2;
  static const int MODE_BPS = 3;
  static const int MODE_GRABOWSKI = 4;
  static const int MODE_QUANTUM_GRABOWSKI = 5;
  void choose_model(int m) IAE;
  void set_factor(double f) { factor = f; }
  double get_factor() { return factor; }
protected:
  double dEdx_field(double E, int i);
  int model = MODE_ZIMMERMAN;
  double factor = 1;
};

class StopPow_BetheBloch : public StopPow {
public:
  StopPow_BetheBloch(double mt, double Zt, std::vector<double>& mf, std::vector<double>& Zf, std::vector<double>& nf) IAE;
  MODEL
  void use_shell_correction(bool on) { shell = on; }
  bool using_shell_correction() { return shell; }
  void set_Ibar(std::vector<double>& I) IAE;
  double Ibar(double Zf) { return AtomicData::get_mean_ionization((int)lround(Zf)); }
private:
  double mt, Zt;
  std::vector<double> Zf, nf, I; // I: one mean ionization (eV) per field when set_Ibar gave them
  bool shell = false;
};

class StopPow_AZ : public StopPow {
public:
  StopPow_AZ(int Z) IAE;
  StopPow_AZ(int Z, double rho) IAE;
  MODEL
private:
  int Z;
};

// Plots: fill out with two rows, x and y, of num evenly spaced points; false where that fails.
const double PLOT_DEFAULT_NUM_POINTS = 100;
#define OUT std::vector<std::vector<double> >& out
#define PLOT(NAME) bool NAME(StopPow& model, OUT); \
  bool NAME(StopPow& model, int num, OUT); \
  bool NAME(StopPow& model, double xmin, double xmax, int num, OUT);
#define PLOT_AT(NAME) bool NAME(StopPow& model, double p, OUT); \
  bool NAME(StopPow& model, int num, double p, OUT); \
  bool NAME(StopPow& model, double xmin, double xmax, int num, double p, OUT);
PLOT(get_dEdx_vs_E)
PLOT(get_Range_vs_E)
PLOT_AT(get_Eout_vs_Ein)
PLOT_AT(get_Eout_vs_Thickness)
PLOT_AT(get_Ein_vs_Eout)
PLOT_AT(get_Ein_vs_Thickness)
PLOT_AT(get_Thickness_vs_Eout)
PLOT_AT(get_Thickness_vs_Ein)

// Moves a spectrum through a layer (thickness > 0) or back (< 0), keeping the number of particles.
void shift(StopPow& model, double thickness, VEC data_E, VEC data_Y) IAE;
void shift(StopPow& model, double thickness, VEC data_E, VEC data_Y, VEC data_err) IAE;

// Spectrum fits: fit = {A, mean or thickness or factor, s} of y = A / (sqrt(2 pi) s) exp(-(x - m)^2 / (2 s^2)).
bool fit_Gaussian(VEC data_x, VEC data_y, VEC data_err, VEC fit, VEC fit_unc, float* chi2, bool verbose);
bool fit_rhoR(VEC data_x, VEC data_y, VEC data_err, double E0, VEC fit, VEC fit_unc, float* chi2, StopPow& model,
              double E0_unc, double model_unc, float* rhoR, float* rhoR_unc, bool verbose);
bool forward_fit_rhoR(VEC data_x, VEC data_y, VEC data_err, double E0, float* chi2, StopPow& model, double rhoR_min,
                      double rhoR_max, VEC fit, VEC fit_unc, bool verbose);
bool deconvolve_fit_rhoR(VEC data_x, VEC data_y, VEC data_err, double E0, float* chi2, StopPow& model, double rhoR_min,
                         double rhoR_max, VEC fit, VEC fit_unc, bool verbose);
bool forward_fit_dEdx(VEC data_x, VEC data_y, VEC data_err, double E0, double E0_unc, double rhoR, double rhoR_unc,
                      double factor_guess, double factor_min, double factor_max, StopPow_Fit& model, float* chi2,
                      VEC fit, VEC fit_unc, bool verbose);
#endif
