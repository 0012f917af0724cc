// Small working replacement of the native stopping-power library, written from its callers: the
// plasma base StopPow_Plasma and the fully ionized plasma models Li-Petrasso, Grabowski and BPS.
#include "StopPow.h"
#include <gsl/gsl_sf_dawson.h>
#include <gsl/gsl_sf_erf.h>
#include <gsl/gsl_sf_psi.h>

StopPow_Plasma::StopPow_Plasma(std::string type, double mt, double Zt) : StopPow(type) {
  set_particle(mt, Zt);
  Emin = 0.01 * mt;
  Emax = 30 * mt;
}
void StopPow_Plasma::set_particle(double mt, double Zt) {
  if (!(mt > 0) || Zt == 0) throw std::invalid_argument("set_particle: needs mt > 0 and Zt != 0");
  this->mt = mt;
  this->Zt = Zt;
  on_field_change();
}
void StopPow_Plasma::set_field(TABLE field) { set(field, 4, NAN); }
void StopPow_Plasma::set_field(TABLE field, double Te) { set(field, 4, Te); }
void StopPow_Plasma::set(TABLE field, size_t width, double Te) {
  std::vector<double> c[5];
  for (auto& row : field) {
    if (row.size() != width) throw std::invalid_argument("set_field: table rows need " + std::to_string(width) + " values");
    for (size_t k = 0; k < width; k++) c[k].push_back(row[k]);
  }
  set(c[0], c[1], c[2], c[3], width == 5 ? c[4] : c[1], Te);
}
void StopPow_Plasma::set(VEC mf, VEC Zf, VEC Tf, VEC nf, VEC Zbar, double Te) {
  size_t n = mf.size();
  if (!n || Zf.size() != n || Tf.size() != n || nf.size() != n || Zbar.size() != n)
    throw std::invalid_argument("set_field: vectors of unequal or zero length");
  double ne = 0;
  for (size_t i = 0; i < n; i++) {
    if (!(mf[i] > 0 && Tf[i] > 0 && nf[i] > 0)) throw std::invalid_argument("set_field: needs mf, Tf, nf > 0");
    ne += Zbar[i] * nf[i];
  }
  this->mf = mf, this->Zf = Zf, this->Tf = Tf, this->nf = nf, this->Zbar = Zbar;
  if (!std::isnan(Te)) {
    if (!(Te > 0)) throw std::invalid_argument("set_field: needs Te > 0");
    for (auto* v : {&this->mf, &this->Zf, &this->Tf, &this->nf, &this->Zbar}) v->push_back(-1);
    this->mf.back() = 5.4858e-4, this->Tf.back() = Te, this->nf.back() = ne;
  }
  on_field_change();
}
void StopPow_Plasma::on_field_change() {
  double k2 = 0;
  rho = 0;
  for (size_t i = 0; i < mf.size(); i++) {
    rho += nf[i] * mf[i] * amu_cgs;
    k2 += 4 * M_PI * nf[i] * pow(Zbar[i] * e_cgs, 2) / (Tf[i] * keV_cgs);
  }
  lambdaD = 1 / sqrt(k2);
}
double StopPow_Plasma::sum(double E, int which) {
  check(E);
  double s = 0;
  for (size_t i = 0; i < mf.size(); i++)
    if (which == 0 || (which == 1) == electrons(i)) s += dEdx_field(E, i);
  return s;
}
StopPow_Plasma::Collision StopPow_Plasma::collide(double E, int i, double u_factor, double T) {
  Collision c;
  double m = mf[i] * amu_cgs, vf2 = 2 * (T > 0 ? T : Tf[i]) * keV_cgs / m;
  c.v = sqrt(2 * E * MeV_cgs / (mt * amu_cgs));
  c.x = c.v * c.v / vf2;
  c.u = sqrt(c.v * c.v + vf2) * u_factor;
  c.m_r = mt * amu_cgs * m / (mt * amu_cgs + m);
  c.pre = pow(Zt * e_cgs, 2) * 4 * M_PI * nf[i] * pow(Zbar[i] * e_cgs, 2) / m / (c.v * c.v) / MeV_cgs * 1e-4;
  return c;
}
// Chandrasekhar's mu(x) and mu'(x)
static double dmu(double x) { return 2 * sqrt(x / M_PI) * exp(-x); }
static double mu(double x) { return gsl_sf_erf(sqrt(x)) - dmu(x); }
double StopPow_Plasma::GL(double x, int i, double L) {
  return mu(x) * L - mf[i] / mt * (dmu(x) * L - mu(x) - dmu(x));
}

double StopPow_LP::dEdx_field(double E, int i) {
  check(E);
  Collision c = collide(E, i, u_factor);
  double b = quantum ? std::max(b_perp(c, i), b_q(c)) : b_perp(c, i);
  double L = classical ? 0.5 * log(1 + pow(lambdaD / b, 2)) : log(lambdaD / b), x = c.x * xtf_collective;
  double C = !collective ? 0 : published ? (x > 1 ? log(1.123 * sqrt(x)) : 0) : 0.5 * log(1 + 1.261 * x);
  return -c.pre * (GL(c.x * xtf, i, L) + C);
}

double StopPow_Grabowski::dEdx_field(double E, int i) {
  check(E);
  Collision c = collide(E, i);
  double ni = 0, b = quantum ? std::max(b_perp(c, i), b_q(c)) : b_perp(c, i);
  for (size_t j = 0; j < mf.size(); j++) ni += electrons(j) ? 0 : nf[j];
  double a = cbrt(3 / (4 * M_PI * ni)), L = 0.5 * log(1 + (lambdaD * lambdaD + a * a) / (b * b));
  return -c.pre * GL(c.x, i, L);
}

double StopPow_BPS::dEdx_field(double E, int i) {
  check(E);
  return part(E, i, 0) + part(E, i, 1) + part(E, i, 2);
}
double StopPow_BPS::rho_b(double v, int b) {
  double bm = mf[b] * amu_cgs / (Tf[b] * keV_cgs), kappa2 = 4 * M_PI * pow(Zbar[b] * e_cgs, 2) * nf[b] / (Tf[b] * keV_cgs);
  return kappa2 * sqrt(bm / (2 * M_PI)) * v * exp(-bm * v * v / 2);
}
double StopPow_BPS::Fc_imag(double v) {
  double s = 0;
  for (size_t b = 0; b < mf.size(); b++) s += M_PI * rho_b(v, b);
  return s;
}
double StopPow_BPS::Fc_real(double v) {
  double s = 0;
  for (size_t b = 0; b < mf.size(); b++) {
    double y = v * sqrt(mf[b] * amu_cgs / (2 * Tf[b] * keV_cgs));
    s += 4 * M_PI * pow(Zbar[b] * e_cgs, 2) * nf[b] / (Tf[b] * keV_cgs) * (1 - 2 * y * gsl_sf_dawson(y));
  }
  return s;
}
double StopPow_BPS::parts(double E, int which) {
  double s = 0;
  for (size_t i = 0; i < mf.size(); i++) s += part(E, i, which);
  return s;
}
double StopPow_BPS::part(double E, int i, int which) {
  Collision c = collide(E, i);
  double H = mu(c.x) - mf[i] / mt * dmu(c.x), bp = b_perp(c, i), K = sqrt(1 / (lambdaD * bp));
  if (which == 0) return -c.pre * H * 0.5 * log(1 + 1 / pow(K * bp, 2));
  if (which == 2) {
    double eta = fabs(Zt * Zbar[i]) * e_cgs * e_cgs / (hbar_cgs * c.u);
    return c.pre * H * (gsl_sf_psi_1piy(eta) - log(eta));
  }
  double K2 = K * K, I = integrate([&](double u) {
    double Fr = Fc_real(u), Fi = Fc_imag(u);
    double J = 0.5 * (0.5 * log((pow(K2 + Fr, 2) + Fi * Fi) / (Fr * Fr + Fi * Fi)) - Fr / Fi * (atan((K2 + Fr) / Fi) - atan(Fr / Fi)));
    return u * M_PI * rho_b(u, i) * J;
  }, 0, c.v);
  return -2 * pow(Zt * e_cgs, 2) / (M_PI * c.v * c.v) * I / MeV_cgs * 1e-4;
}
