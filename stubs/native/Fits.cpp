// Small working replacement of the native stopping-power library, written from its callers: fits of
// measured spectra, by GSL's simplex minimiser of the chi-square.
#include "StopPow.h"
#include <gsl/gsl_linalg.h>
#include <gsl/gsl_multimin.h>
#include <cstdio>

typedef std::vector<double> Params;
static double gauss(const Params& p, double x) { return p[0] / (sqrt(2 * M_PI) * p[2]) * exp(-pow(x - p[1], 2) / (2 * p[2] * p[2])); }

// Minimises the chi-square f over p from p (in units of step, within [lo, hi]); unc from its
// curvature: covariance = 2 H^-1. False when it does not converge or the curvature is not positive.
static bool minimise(std::function<double(const Params&)> f, Params& p, Params step, Params lo, Params hi, Params& unc) {
  size_t n = p.size();
  auto at = [&](const double* u) {
    Params q(n);
    for (size_t k = 0; k < n; k++) q[k] = std::min(std::max(p[k] + u[k] * step[k], lo[k]), hi[k]);
    return q;
  };
  std::function<double(const double*)> g = [&](const double* u) { return f(at(u)); };
  gsl_multimin_function fn = {[](const gsl_vector* u, void* g) { return (*(std::function<double(const double*)>*)g)(u->data); }, n, &g};
  gsl_vector *u = gsl_vector_calloc(n), *ss = gsl_vector_alloc(n);
  gsl_vector_set_all(ss, 1);
  gsl_multimin_fminimizer* s = gsl_multimin_fminimizer_alloc(gsl_multimin_fminimizer_nmsimplex2, n);
  gsl_multimin_fminimizer_set(s, &fn, u, ss);
  int status = GSL_CONTINUE;
  for (int i = 0; i < 2000 && status == GSL_CONTINUE; i++)
    if (!gsl_multimin_fminimizer_iterate(s)) status = gsl_multimin_test_size(gsl_multimin_fminimizer_size(s), 1e-6);
  p = at(s->x->data);
  gsl_multimin_fminimizer_free(s);
  gsl_vector_free(ss);
  gsl_vector_free(u);
  gsl_matrix* H = gsl_matrix_alloc(n, n);
  const double h = 1e-3;
  for (size_t j = 0; j < n; j++)
    for (size_t k = 0; k < n; k++) {
      double d[4];
      for (int c = 0; c < 4; c++) {
        Params q = p;
        q[j] += (c < 2 ? h : -h) * step[j];
        q[k] += (c % 2 ? -h : h) * step[k];
        d[c] = f(q);
      }
      gsl_matrix_set(H, j, k, (d[0] - d[1] - d[2] + d[3]) / (4 * h * h));
    }
  bool ok = status == GSL_SUCCESS && !gsl_linalg_cholesky_decomp1(H) && !gsl_linalg_cholesky_invert(H);
  unc.assign(n, NAN);
  for (size_t k = 0; ok && k < n; k++) unc[k] = sqrt(2 * gsl_matrix_get(H, k, k)) * step[k];
  gsl_matrix_free(H);
  return ok;
}

// Start of a Gaussian fit from the data's moments: {area, mean, standard deviation}.
static Params moments(VEC x, VEC y) {
  double a = 0, m = 0, v = 0, w = 0;
  for (size_t i = 0; i < x.size(); i++) w += y[i], m += x[i] * y[i];
  m /= w;
  for (size_t i = 0; i < x.size(); i++) v += y[i] * pow(x[i] - m, 2);
  for (size_t i = 1; i < x.size(); i++) a += 0.5 * (y[i] + y[i - 1]) * (x[i] - x[i - 1]);
  return {a, m, sqrt(v / w)};
}
static void report(bool verbose, const char* name, VEC fit, VEC unc, double chi2) {
  if (verbose) printf("%s: %g +- %g, %g +- %g, %g +- %g, reduced chi2 %g\n", name, fit[0], unc[0], fit[1], unc[1], fit[2], unc[2], chi2);
}

bool fit_Gaussian(VEC x, VEC y, VEC err, VEC fit, VEC fit_unc, float* chi2, bool verbose) {
  if (x.size() <= 3 || y.size() != x.size() || err.size() != x.size()) return false;
  Params p = moments(x, y), unc;
  auto f = [&](const Params& p) {
    double c = 0;
    for (size_t i = 0; i < x.size(); i++) c += pow((gauss(p, x[i]) - y[i]) / err[i], 2);
    return c;
  };
  Params step = {p[0] / 10, p[2] / 10, p[2] / 10};
  if (!minimise(f, p, step, {-INFINITY, -INFINITY, 1e-12}, {INFINITY, INFINITY, INFINITY}, unc)) return false;
  fit = p, fit_unc = unc, *chi2 = f(p) / (x.size() - 3);
  report(verbose, "fit_Gaussian {A, mean, sigma}", fit, fit_unc, *chi2);
  return true;
}

bool fit_rhoR(VEC x, VEC y, VEC err, double E0, VEC fit, VEC fit_unc, float* chi2, StopPow& model, double E0_unc,
              double model_unc, float* rhoR, float* rhoR_unc, bool verbose) {
  if (!fit_Gaussian(x, y, err, fit, fit_unc, chi2, verbose)) return false;
  *rhoR = model.Thickness(E0, fit[1]);
  *rhoR_unc = sqrt(pow(fit_unc[1] / model.dEdx(fit[1]), 2) + pow(E0_unc / model.dEdx(E0), 2) + pow(*rhoR * model_unc, 2));
  if (verbose) printf("fit_rhoR: %g +- %g\n", *rhoR, *rhoR_unc);
  return true;
}

// A Gaussian source {A, E0, s} moved through the thickness that set(q) returns (setting the model on
// the way), fitted over A, s and q in [qmin, qmax] from q0 and a scan: fit = {A, q, s}. Moving the data
// back through the layer and fitting the source to them (deconvolution) gives the same chi-square.
static bool fit_through(VEC x, VEC y, VEC err, double E0, StopPow& model, std::function<double(double)> set, double q0,
                        double qmin, double qmax, float* chi2, VEC fit, VEC fit_unc) {
  if (x.size() <= 3 || y.size() != x.size() || err.size() != x.size()) return false;
  double A = 0, A_unc = 0, lns0 = log(moments(x, y)[2]);
  Params lns, lns_unc, q = {q0}, q_unc;
  auto profile = [&](const Params& qv) { // the chi-square at q, minimised over A (linear) and ln s
    double t = set(qv[0]);
    Params e, w, yy; // source energies, dEin/dEout / err, y / err
    double y2 = 0;
    for (size_t i = 0; i < x.size(); i++) try {
        double ei = model.Ein(x[i], t), wi = model.dEdx(ei) / model.dEdx(x[i]) / err[i];
        e.push_back(ei), w.push_back(wi), yy.push_back(y[i] / err[i]), y2 += yy.back() * yy.back();
      } catch (std::invalid_argument&) {} // no source energy in the model's range gives this point
    auto f = [&](const Params& p) {
      double sy = 0, ss = 0;
      for (size_t i = 0; i < e.size(); i++) {
        double g = w[i] * gauss({1, E0, exp(p[0])}, e[i]);
        sy += g * yy[i], ss += g * g;
      }
      A = ss > 0 ? sy / ss : 0, A_unc = 1 / sqrt(ss);
      return y2 - A * sy;
    };
    lns = {lns0};
    minimise(f, lns, {0.1}, {-INFINITY}, {INFINITY}, lns_unc);
    return f(lns);
  };
  double best = profile(q), dq = (qmax - qmin) / 15;
  for (int i = 0; i <= 15; i++) {
    double c = profile({qmin + i * dq});
    if (c < best) best = c, q = {qmin + i * dq};
  }
  bool ok = minimise(profile, q, {dq}, {qmin}, {qmax}, q_unc);
  double c = profile(q), s = exp(lns[0]);
  fit = {A, q[0], s}, fit_unc = {A_unc, q_unc[0], s * lns_unc[0]}, *chi2 = c / (x.size() - 3);
  return ok;
}

bool forward_fit_rhoR(VEC x, VEC y, VEC err, double E0, float* chi2, StopPow& model, double rhoR_min, double rhoR_max,
                      VEC fit, VEC fit_unc, bool verbose) {
  bool ok = fit_through(x, y, err, E0, model, [](double t) { return t; }, (rhoR_min + rhoR_max) / 2, rhoR_min, rhoR_max, chi2, fit, fit_unc);
  report(verbose && ok, "forward_fit_rhoR {A, rhoR, sigma}", fit, fit_unc, *chi2);
  return ok;
}
bool deconvolve_fit_rhoR(VEC x, VEC y, VEC err, double E0, float* chi2, StopPow& model, double rhoR_min, double rhoR_max,
                         VEC fit, VEC fit_unc, bool verbose) {
  bool ok = forward_fit_rhoR(x, y, err, E0, chi2, model, rhoR_min, rhoR_max, fit, fit_unc, false); // the same chi-square
  report(verbose && ok, "deconvolve_fit_rhoR {A, rhoR, sigma}", fit, fit_unc, *chi2);
  return ok;
}

bool forward_fit_dEdx(VEC x, VEC y, VEC err, double E0, double E0_unc, double rhoR, double rhoR_unc, double factor_guess,
                      double factor_min, double factor_max, StopPow_Fit& model, float* chi2, VEC fit, VEC fit_unc, bool verbose) {
  auto refit = [&](double E, double t, float* c, VEC f, VEC u) {
    return fit_through(x, y, err, E, model, [&](double q) { model.set_factor(q); return t; }, factor_guess, factor_min, factor_max, c, f, u);
  };
  auto factor = [&](double E, double t) { // the factor fitted with other E0 or rhoR
    Params f, u;
    float c;
    return refit(E, t, &c, f, u) ? f[1] : NAN;
  };
  if (!refit(E0, rhoR, chi2, fit, fit_unc)) return false;
  double dE = (factor(E0 + E0_unc, rhoR) - factor(E0 - E0_unc, rhoR)) / 2, dt = (factor(E0, rhoR + rhoR_unc) - factor(E0, rhoR - rhoR_unc)) / 2;
  fit_unc[1] = sqrt(fit_unc[1] * fit_unc[1] + dE * dE + dt * dt);
  model.set_factor(fit[1]);
  report(verbose, "forward_fit_dEdx {A, factor, sigma}", fit, fit_unc, *chi2);
  return std::isfinite(fit_unc[1]);
}
