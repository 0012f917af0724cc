// Small working replacement of the native stopping-power library, written from its callers: partially
// ionized plasmas (bound electrons) and the models Mehlhorn, Zimmerman and Fit.
#include "StopPow.h"
#include <algorithm>
#include <memory>

double StopPow_PartialIoniz::More(double Zbar, int Z) {
  double q = Zbar / Z;
  return AtomicData::get_mean_ionization(Z) * exp(1.29 * pow(q, 0.72 - 0.18 * q)) / sqrt(1 - q);
}
double StopPow_PartialIoniz::bound(double E, int i, double Ibar) {
  Collision c = collide(E, i);
  double L = log(2 * me_cgs * c.v * c.v / (Ibar * 1e-3 * keV_cgs));
  return L > 0 ? -bethe_coefficient(Zt, c.v) * (Zf[i] - Zbar[i]) * nf[i] * L / MeV_cgs * 1e-4 : 0;
}

void StopPow_Mehlhorn::set_Ibar(VEC I) {
  if ((int)I.size() != ions(mf.size()))
    throw std::invalid_argument("set_Ibar: needs one value per ion field");
  this->I = I;
}
double StopPow_Mehlhorn::dEdx_field(double E, int i) {
  Collision c = collide(E, i);
  double s = -c.pre * GL(c.x, i, log(lambdaD / std::max(b_perp(c, i), b_q(c))));
  if (electrons(i)) return s;
  return s + bound(E, i, I.empty() ? Ibar(Zbar[i], lround(Zf[i])) : I[ions(i)]);
}

double StopPow_Zimmerman::dEdx_field(double E, int i) { return term(E, i, 0) + term(E, i, 1) + term(E, i, 2); }
double StopPow_Zimmerman::terms(double E, int which) {
  double s = 0;
  for (size_t i = 0; i < mf.size(); i++) s += term(E, i, which);
  return s;
}
double StopPow_Zimmerman::term(double E, int i, int which) {
  if (which == 1) return electrons(i) ? 0 : bound(E, i, More(Zbar[i], lround(Zf[i])));
  if ((which == 0) != electrons(i)) return 0;
  double T = Tf[i];
  if (which == 0 && quantum) { // degenerate free electrons: T_eff from the Fermi energy (keV)
    double EF = pow(hbar_cgs, 2) * pow(3 * M_PI * M_PI * nf[i], 2. / 3) / (2 * me_cgs) / keV_cgs;
    T = sqrt(T * T + pow(2 * EF / 3, 2));
  }
  Collision c = collide(E, i, 1, T);
  double b = quantum ? std::max(b_perp(c, i), b_q(c)) : b_perp(c, i);
  return -c.pre * GL(c.x, i, 0.5 * log(1 + pow(lambdaD / b, 2)));
}

void StopPow_Fit::choose_model(int m) {
  if (m < MODE_ZIMMERMAN || m > MODE_QUANTUM_GRABOWSKI) throw std::invalid_argument("choose_model: unknown model " + std::to_string(m));
  model = m;
}
double StopPow_Fit::dEdx_field(double E, int i) {
  if (!electrons(i)) return factor * term(E, i, 1) + term(E, i, 2);
  if (model == MODE_ZIMMERMAN) return term(E, i, 0);
  std::vector<double> m = mf, Z = Zbar, T = Tf, n = nf; // the free-electron model sees the ions' mean charge
  std::unique_ptr<StopPow_Plasma> free;
  if (model == MODE_BPS) free.reset(new StopPow_BPS(mt, Zt, m, Z, T, n));
  else if (model == MODE_LP || model == MODE_LP_PUB) {
    StopPow_LP* lp = new StopPow_LP(mt, Zt, m, Z, T, n);
    lp->use_published_collective(model == MODE_LP_PUB);
    free.reset(lp);
  } else {
    StopPow_Grabowski* g = new StopPow_Grabowski(mt, Zt, m, Z, T, n);
    g->quantum = model == MODE_QUANTUM_GRABOWSKI;
    free.reset(g);
  }
  return free->dEdx_field(E, i);
}
void StopPow_Fit::normalize_bound_e(StopPow& ref, double E) {
  factor = 0;
  double free = dEdx_MeV_mgcm2(E);
  factor = 1;
  factor = (ref.dEdx_MeV_mgcm2(E) - free) / (dEdx_MeV_mgcm2(E) - free);
}
