// SWIG interface: the Java proxies and the JNI glue of the native library in stubs/native.
%module zennoRa
%{
#include "StopPow.h"
%}
%include "cpointer.i"
%include "std_string.i"
%pointer_functions(int, intp)
%pointer_functions(float, floatp)

%exception {
  try { $action }
  catch (std::out_of_range& e) { SWIG_JavaThrowException(jenv, SWIG_JavaIndexOutOfBoundsException, e.what()); return $null; }
  catch (std::invalid_argument& e) { SWIG_JavaThrowException(jenv, SWIG_JavaIllegalArgumentException, e.what()); return $null; }
  catch (std::exception& e) { SWIG_JavaThrowException(jenv, SWIG_JavaRuntimeException, e.what()); return $null; }
}
%typemap(throws, throws="IllegalArgumentException") std::invalid_argument
%{ SWIG_JavaThrowException(jenv, SWIG_JavaIllegalArgumentException, $1.what()); return $null; %}
%typemap(throws, throws="IOException") std::ios_base::failure
%{ SWIG_JavaThrowException(jenv, SWIG_JavaIOException, $1.what()); return $null; %}
%typemap(javaimports) StopPow_SRIM "import java.io.IOException;"

namespace std {
  template<class T> class vector {
  public:
    typedef size_t size_type;
    typedef T value_type;
    typedef const value_type& const_reference;
    vector();
    vector(size_type n);
    size_type size() const;
    size_type capacity() const;
    void reserve(size_type n);
    %rename(isEmpty) empty;
    bool empty() const;
    void clear();
    %rename(add) push_back;
    void push_back(const value_type& x);
    %extend {
      const_reference get(int i) { return $self->at(i); }
      void set(int i, const value_type& x) { $self->at(i) = x; }
    }
  };
}
%template(IntVector) std::vector<int>;
%template(FloatVector) std::vector<float>;
%template(FloatVector2D) std::vector<std::vector<float> >;
%template(DoubleVector) std::vector<double>;
%template(DoubleVector2D) std::vector<std::vector<double> >;

// A field table goes as a bare address: the Java caller keeps it alive.
%typemap(jtype, nopgcpp="1") std::vector<std::vector<double> >& field "long"

%include "StopPow.h"
