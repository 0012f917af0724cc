// Small working replacement of the native stopping-power library, written from its callers: the
// StopPow base (modes, energy after and before a layer, thickness, range) and the SRIM table model.
#include "StopPow.h"
#include <gsl/gsl_errno.h>
#include <gsl/gsl_integration.h>
#include <gsl/gsl_odeiv2.h>
#include <algorithm>
#include <cmath>
#include <cstdio>
#include <fstream>
#include <sstream>

static gsl_error_handler_t* gsl_quiet = gsl_set_error_handler_off(); // results are checked instead
static double call(double x, void* f) { return (*(std::function<double(double)>*)f)(x); }

double integrate(std::function<double(double)> f, double a, double b) {
  gsl_integration_workspace* w = gsl_integration_workspace_alloc(200);
  gsl_function g = {call, &f};
  double r, err;
  gsl_integration_qag(&g, a, b, 0, 1e-8, 200, GSL_INTEG_GAUSS21, w, &r, &err);
  gsl_integration_workspace_free(w);
  return r;
}

// Energy after a thickness x (before it, for x < 0): dE/dx integrated with adaptive Runge-Kutta steps.
// Beyond [Emin, Emax] the stopping stays at its value at the end, so the energy then passes the end.
double StopPow::travel(double E, double x) {
  std::function<double(double)> f = [this](double e) { return dEdx(std::min(std::max(e, get_Emin()), get_Emax())); };
  gsl_odeiv2_system sys = {[](double, const double y[], double dy[], void* f) -> int {
    dy[0] = (*(std::function<double(double)>*)f)(y[0]);
    return GSL_SUCCESS;
  }, nullptr, 1, &f};
  gsl_odeiv2_driver* d = gsl_odeiv2_driver_alloc_y_new(&sys, gsl_odeiv2_step_rkf45, x / 100, 1e-12, 1e-10);
  double t = 0;
  gsl_odeiv2_driver_apply(d, &t, x, &E);
  gsl_odeiv2_driver_free(d);
  return E;
}

void StopPow::check(double E) {
  if (!(E >= get_Emin() && E <= get_Emax()))
    throw std::invalid_argument(type + ": energy " + std::to_string(E) + " MeV is outside [Emin, Emax]");
}
double StopPow::dEdx(double E) { return mode == MODE_RHOR ? dEdx_MeV_mgcm2(E) : dEdx_MeV_um(E); }
double StopPow::Thickness(double E1, double E2) {
  check(E1);
  check(E2);
  if (E2 > E1) throw std::invalid_argument("Thickness: E2 > E1");
  return integrate([this](double E) { return -1 / dEdx(E); }, E2, E1);
}
double StopPow::Range(double E) { return Thickness(E, get_Emin()); }
double StopPow::Eout(double E, double x) {
  if (x < 0) throw std::invalid_argument("Eout: negative thickness");
  check(E);
  double Eo = x > 0 ? travel(E, x) : E;
  return Eo > get_Emin() * (1 + 1e-9) ? Eo : 0; // stopped, to rounding
}
double StopPow::Ein(double E, double x) {
  if (x < 0) throw std::invalid_argument("Ein: negative thickness");
  check(E);
  double Ei = x > 0 ? travel(E, -x) : E;
  if (Ei > get_Emax() * (1 + 1e-9)) throw std::invalid_argument("Ein: the energy before the layer passes Emax"); // beyond rounding
  return std::min(Ei, get_Emax());
}
void StopPow::set_mode(int m) {
  if (m != MODE_LENGTH && m != MODE_RHOR) throw std::invalid_argument("set_mode: unknown mode " + std::to_string(m));
  mode = m;
}

static std::string trim(std::string s) {
  size_t a = s.find_first_not_of(" \t\r"), b = s.find_last_not_of(" \t\r");
  return a == std::string::npos ? "" : s.substr(a, b - a + 1);
}

StopPow_SRIM::StopPow_SRIM(std::string file) : StopPow("SRIM") {
  std::ifstream in(file);
  if (!in) throw std::ios_base::failure("SRIM: cannot read " + file);
  std::string l, ion, target, units;
  double N = 0; // atoms/cm3
  bool composition = false;
  const std::vector<std::string> prefixes = {"eV", "keV", "MeV", "GeV"};
  while (std::getline(in, l)) {
    std::istringstream s(l);
    std::string w;
    double e, elec, nuclear;
    size_t p;
    if ((p = l.find("Ion =")) != std::string::npos) std::istringstream(l.substr(p + 5)) >> ion;
    else if ((p = l.find("Target Density =")) != std::string::npos) sscanf(l.c_str() + p + 16, "%lf g/cm3 = %lf", &rho, &N);
    else if ((p = l.find("Stopping Units =")) != std::string::npos) units = trim(l.substr(p + 16));
    else if (l.find("----   ----") != std::string::npos) composition = true;
    else if (composition) {
      if (l.find("==") != std::string::npos) composition = false;
      else if (s >> w) target += (target.empty() ? "" : "+") + w;
    } else if (s >> e >> w >> elec >> nuclear) {
      auto u = std::find(prefixes.begin(), prefixes.end(), w);
      if (u == prefixes.end()) continue;
      E.push_back(e * pow(1e3, u - prefixes.begin() - 2));
      S.push_back(elec + nuclear);
    }
  }
  if (E.size() < 2) throw std::ios_base::failure("SRIM: fewer than two data rows in " + file);
  const std::vector<std::string> names = {"MeV / (mg/cm2)", "keV / micron", "MeV / mm", "eV / Angstrom",
                                          "keV / (ug/cm2)", "eV / (1E15 atoms/cm2)"};
  const double to_MeV_mgcm2[] = {1, 0.01 / rho, 0.01 / rho, 0.1 / rho, 1, N * 1e-24 / rho};
  auto u = std::find(names.begin(), names.end(), units);
  if (u == names.end()) throw std::ios_base::failure("SRIM: unsupported stopping units '" + units + "'");
  for (double& s : S) s *= to_MeV_mgcm2[u - names.begin()];
  Emin = E.front();
  Emax = E.back();
  info = ion + " in " + target;
}

double StopPow_SRIM::dEdx_MeV_um(double En) {
  check(En);
  size_t i = std::min<size_t>(std::max<size_t>(std::upper_bound(E.begin(), E.end(), En) - E.begin(), 1), E.size() - 1);
  return -S[i - 1] * pow(S[i] / S[i - 1], log(En / E[i - 1]) / log(E[i] / E[i - 1])) * rho / 10;
}
