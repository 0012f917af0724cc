// Small working replacement of the native stopping-power library, written from its callers: plot
// tables and spectrum shifts.
#include "StopPow.h"

// The one sampling loop of the plots.
static bool tabulate(double xmin, double xmax, int num, OUT, std::function<double(double)> y) {
  if (num < 2) return false;
  std::vector<double> xs, ys;
  try {
    for (int i = 0; i < num; i++) {
      xs.push_back((xmin * (num - 1 - i) + xmax * i) / (num - 1)); // exact ends
      ys.push_back(y(xs.back()));
      if (!std::isfinite(ys.back())) return false;
    }
  } catch (std::exception&) {
    return false;
  }
  out = {xs, ys};
  return true;
}
#define PLOT_DEF(NAME, Y) \
  bool NAME(StopPow& m, double xmin, double xmax, int num, OUT) { return tabulate(xmin, xmax, num, out, [&](double x) { return Y; }); } \
  bool NAME(StopPow& m, int num, OUT) { return NAME(m, m.get_Emin(), m.get_Emax(), num, out); } \
  bool NAME(StopPow& m, OUT) { return NAME(m, (int)PLOT_DEFAULT_NUM_POINTS, out); }
#define PLOT_AT_DEF(NAME, XMIN, XMAX, Y) \
  bool NAME(StopPow& m, double xmin, double xmax, int num, double p, OUT) { return tabulate(xmin, xmax, num, out, [&](double x) { return Y; }); } \
  bool NAME(StopPow& m, int num, double p, OUT) { \
    try { return NAME(m, XMIN, XMAX, num, p, out); } catch (std::exception&) { return false; } } \
  bool NAME(StopPow& m, double p, OUT) { return NAME(m, (int)PLOT_DEFAULT_NUM_POINTS, p, out); }

PLOT_DEF(get_dEdx_vs_E, m.dEdx(x))
PLOT_DEF(get_Range_vs_E, m.Range(x))
PLOT_AT_DEF(get_Eout_vs_Ein, m.get_Emin(), m.get_Emax(), m.Eout(x, p))
PLOT_AT_DEF(get_Eout_vs_Thickness, 0, m.Range(p), m.Eout(p, x))
PLOT_AT_DEF(get_Ein_vs_Eout, m.get_Emin(), m.Eout(m.get_Emax(), p), m.Ein(x, p))
PLOT_AT_DEF(get_Ein_vs_Thickness, 0, m.Thickness(m.get_Emax(), p), m.Ein(p, x))
PLOT_AT_DEF(get_Thickness_vs_Eout, m.get_Emin(), p, m.Thickness(p, x))
PLOT_AT_DEF(get_Thickness_vs_Ein, p, m.get_Emax(), m.Thickness(x, p))

static void shift(StopPow& model, double thickness, VEC E, VEC Y, std::vector<double>* err) {
  if (E.size() != Y.size() || (err && err->size() != E.size())) throw std::invalid_argument("shift: vectors of unequal length");
  size_t k = 0;
  for (size_t i = 0; i < E.size(); i++) {
    double e = thickness >= 0 ? model.Eout(E[i], thickness) : model.Ein(E[i], -thickness);
    if (e <= 0) continue; // stopped in the layer
    double f = model.dEdx(E[i]) / model.dEdx(e); // dEin/dEout through the layer, or its inverse back
    E[k] = e, Y[k] = Y[i] * f;
    if (err) (*err)[k] = (*err)[i] * f;
    k++;
  }
  E.resize(k), Y.resize(k);
  if (err) err->resize(k);
}
void shift(StopPow& model, double thickness, VEC data_E, VEC data_Y) { shift(model, thickness, data_E, data_Y, nullptr); }
void shift(StopPow& model, double thickness, VEC data_E, VEC data_Y, VEC data_err) { shift(model, thickness, data_E, data_Y, &data_err); }
