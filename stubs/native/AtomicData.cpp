// Small working replacement of the native stopping-power library, written from its callers: element
// data (AtomicData) and the cold-matter models StopPow_BetheBloch and StopPow_AZ.
#include "StopPow.h"
#include <sstream>

// Per element: symbol, name, standard atomic weight, density (g/cm3; gases at 0 C and 1 atm), ICRU
// mean ionization (eV).
static const char* elements =
  "H Hydrogen 1.008 8.988e-5 19.2 He Helium 4.0026 1.785e-4 41.8 Li Lithium 6.94 0.534 40 "
  "Be Beryllium 9.0122 1.85 63.7 B Boron 10.81 2.34 76 C Carbon 12.011 2.267 78 "
  "N Nitrogen 14.007 1.2506e-3 82 O Oxygen 15.999 1.429e-3 95 F Fluorine 18.998 1.696e-3 115 "
  "Ne Neon 20.180 9.002e-4 137 Na Sodium 22.990 0.968 149 Mg Magnesium 24.305 1.738 156 "
  "Al Aluminium 26.982 2.699 166 Si Silicon 28.085 2.329 173 P Phosphorus 30.974 1.823 173 "
  "S Sulfur 32.06 2.07 180 Cl Chlorine 35.45 3.214e-3 174 Ar Argon 39.948 1.784e-3 188 "
  "K Potassium 39.098 0.862 190 Ca Calcium 40.078 1.55 191 Sc Scandium 44.956 2.985 216 "
  "Ti Titanium 47.867 4.506 233 V Vanadium 50.942 6.0 245 Cr Chromium 51.996 7.19 257 "
  "Mn Manganese 54.938 7.21 272 Fe Iron 55.845 7.874 286 Co Cobalt 58.933 8.9 297 "
  "Ni Nickel 58.693 8.908 311 Cu Copper 63.546 8.96 322 Zn Zinc 65.38 7.14 330 "
  "Ga Gallium 69.723 5.91 334 Ge Germanium 72.630 5.323 350 As Arsenic 74.922 5.727 347 "
  "Se Selenium 78.971 4.81 348 Br Bromine 79.904 3.103 357 Kr Krypton 83.798 3.749e-3 352 "
  "Rb Rubidium 85.468 1.532 363 Sr Strontium 87.62 2.64 366 Y Yttrium 88.906 4.472 379 "
  "Zr Zirconium 91.224 6.52 393 Nb Niobium 92.906 8.57 417 Mo Molybdenum 95.95 10.28 424 "
  "Tc Technetium 98 11.5 428 Ru Ruthenium 101.07 12.45 441 Rh Rhodium 102.91 12.41 449 "
  "Pd Palladium 106.42 12.02 470 Ag Silver 107.87 10.49 470 Cd Cadmium 112.41 8.65 469 "
  "In Indium 114.82 7.31 488 Sn Tin 118.71 7.265 488 Sb Antimony 121.76 6.697 487 "
  "Te Tellurium 127.60 6.24 485 I Iodine 126.90 4.93 491 Xe Xenon 131.29 5.894e-3 482 "
  "Cs Caesium 132.91 1.93 488 Ba Barium 137.33 3.51 491 La Lanthanum 138.91 6.162 501 "
  "Ce Cerium 140.12 6.77 523 Pr Praseodymium 140.91 6.77 535 Nd Neodymium 144.24 7.01 546 "
  "Pm Promethium 145 7.26 560 Sm Samarium 150.36 7.52 574 Eu Europium 151.96 5.244 580 "
  "Gd Gadolinium 157.25 7.9 591 Tb Terbium 158.93 8.23 614 Dy Dysprosium 162.50 8.54 628 "
  "Ho Holmium 164.93 8.79 650 Er Erbium 167.26 9.066 658 Tm Thulium 168.93 9.32 674 "
  "Yb Ytterbium 173.05 6.9 684 Lu Lutetium 174.97 9.841 694 Hf Hafnium 178.49 13.31 705 "
  "Ta Tantalum 180.95 16.69 718 W Tungsten 183.84 19.25 727 Re Rhenium 186.21 21.02 736 "
  "Os Osmium 190.23 22.59 746 Ir Iridium 192.22 22.56 757 Pt Platinum 195.08 21.45 790 "
  "Au Gold 196.97 19.3 790 Hg Mercury 200.59 13.534 800 Tl Thallium 204.38 11.85 810 "
  "Pb Lead 207.2 11.34 823 Bi Bismuth 208.98 9.78 823 Po Polonium 209 9.196 830 "
  "At Astatine 210 6.4 825 Rn Radon 222 9.73e-3 794 Fr Francium 223 1.87 827 "
  "Ra Radium 226 5.5 826 Ac Actinium 227 10.07 841 Th Thorium 232.04 11.72 847 "
  "Pa Protactinium 231.04 15.37 878 U Uranium 238.03 19.1 890";

struct Element {
  std::string symbol, name;
  double AMU, rho, I, shell[3];
};
static const std::vector<Element>& table() {
  static std::vector<Element> t;
  if (t.empty()) {
    std::istringstream in(elements);
    Element x;
    while (in >> x.symbol >> x.name >> x.AMU >> x.rho >> x.I) {
      double I2 = x.I * x.I * 1e-6, I3 = x.I * x.I * x.I * 1e-9; // Barkas-Berger
      x.shell[0] = 0.422377 * I2 + 3.858019 * I3;
      x.shell[1] = 0.0304043 * I2 - 0.1667989 * I3;
      x.shell[2] = -0.00038106 * I2 + 0.00157955 * I3;
      t.push_back(x);
    }
  }
  return t;
}
static const Element* element(int Z) { return Z >= 1 && Z <= AtomicData::n ? &table()[Z - 1] : nullptr; }

double AtomicData::get_AMU(int Z) { return element(Z) ? element(Z)->AMU : NAN; }
double AtomicData::get_rho(int Z) { return element(Z) ? element(Z)->rho : NAN; }
double AtomicData::get_mean_ionization(int Z) { return element(Z) ? element(Z)->I : NAN; }
std::string AtomicData::get_symbol(int Z) { return element(Z) ? element(Z)->symbol : ""; }
std::string AtomicData::get_name(int Z) { return element(Z) ? element(Z)->name : ""; }
double* AtomicData::get_shell_coeff(int Z) { return element(Z) ? (double*)element(Z)->shell : nullptr; }
int AtomicData::get_num_from_symbol(std::string symbol) {
  for (int Z = 1; Z <= n; Z++) if (table()[Z - 1].symbol == symbol) return Z;
  return -1;
}
int AtomicData::get_num_from_name(std::string name) {
  for (int Z = 1; Z <= n; Z++) if (table()[Z - 1].name == name) return Z;
  return -1;
}

// Speed (cm/s) and Lorentz factor of a particle of mass m (amu) and kinetic energy E (MeV).
static double speed(double E, double m, double& gamma) {
  gamma = 1 + E * MeV_cgs / (m * amu_cgs * c_cgs * c_cgs);
  return c_cgs * sqrt(1 - 1 / (gamma * gamma));
}

StopPow_BetheBloch::StopPow_BetheBloch(double mt, double Zt, std::vector<double>& mf, std::vector<double>& Zf,
                                       std::vector<double>& nf) : StopPow("Bethe-Bloch"), mt(mt), Zt(Zt), Zf(Zf), nf(nf) {
  if (mf.empty() || mf.size() != Zf.size() || mf.size() != nf.size()) throw std::invalid_argument("Bethe-Bloch: vectors of unequal or zero length");
  if (!(mt > 0) || Zt == 0) throw std::invalid_argument("Bethe-Bloch: needs mt > 0 and Zt != 0");
  rho = 0;
  for (size_t i = 0; i < mf.size(); i++) {
    if (!element((int)lround(Zf[i]))) throw std::invalid_argument("Bethe-Bloch: no element data for Zf " + std::to_string(Zf[i]));
    rho += nf[i] * mf[i] * amu_cgs;
  }
  Emin = 0.5 * mt;
  Emax = 1000 * mt;
  info = "Zt = " + std::to_string(Zt) + " in cold matter";
}
void StopPow_BetheBloch::set_Ibar(std::vector<double>& I) {
  if (I.size() != Zf.size()) throw std::invalid_argument("set_Ibar: needs one value per field");
  this->I = I;
}
double StopPow_BetheBloch::dEdx_MeV_um(double E) {
  check(E);
  double gamma, v = speed(E, mt, gamma), b2 = v * v / (c_cgs * c_cgs), sum = 0;
  for (size_t i = 0; i < Zf.size(); i++) {
    double L = log(2 * me_cgs * v * v * gamma * gamma / ((I.empty() ? Ibar(Zf[i]) : I[i]) * 1e-3 * keV_cgs)) - b2;
    if (shell) {
      const double* c = AtomicData::get_shell_coeff((int)lround(Zf[i]));
      double eta2 = b2 * gamma * gamma;
      L -= (c[0] / eta2 + c[1] / (eta2 * eta2) + c[2] / (eta2 * eta2 * eta2)) / Zf[i]; // C/Z
    }
    sum += nf[i] * Zf[i] * L;
  }
  return -bethe_coefficient(Zt, v) * sum / MeV_cgs * 1e-4;
}

StopPow_AZ::StopPow_AZ(int Z) : StopPow_AZ(Z, AtomicData::get_rho(Z)) {}
StopPow_AZ::StopPow_AZ(int Z, double rho) : StopPow("Andersen-Ziegler"), Z(Z) {
  if (!element(Z) || !(rho > 0)) throw std::invalid_argument("Andersen-Ziegler: needs 1 <= Z <= 92 and rho > 0");
  this->rho = rho;
  Emin = 0.001;
  Emax = 100;
  info = "protons in " + element(Z)->name;
}
double StopPow_AZ::dEdx_MeV_um(double E) {
  check(E);
  double gamma, v = speed(E, 1.007276, gamma), a0 = hbar_cgs * hbar_cgs / (me_cgs * e_cgs * e_cgs);
  double low = 8 * M_PI * e_cgs * e_cgs * a0 * Z / pow(1 + pow(Z, 2. / 3), 1.5) * v * hbar_cgs / (e_cgs * e_cgs);
  double high = bethe_coefficient(1, v) * Z * log(1 + 2 * me_cgs * v * v * gamma * gamma / (element(Z)->I * 1e-3 * keV_cgs));
  return -rho * N_A / element(Z)->AMU / (1 / low + 1 / high) / MeV_cgs * 1e-4;
}
