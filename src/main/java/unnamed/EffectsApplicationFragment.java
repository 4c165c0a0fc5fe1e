/*
 * Each page takes its device type from the "position" argument and builds one radio button per
 * option from entry 1 on. It also builds a profile spinner headed by a no-profile entry and
 * preselects both from Global.preferences. After that, every radio or spinner change is written at
 * once with apply() under the page's keys.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import com.abc.reproductor.AplicarEfectosActivity;
import com.abc.reproductor.Global;
import com.abc.reproductor.R;

import java.util.ArrayList;

/**
 * What happens to the effects when playback moves to one device type: an entry of
 * AplicaciónEfectos_listaOpciones under "AplicaciónEfectos_<type>" and, optionally, a profile
 * under "AplicaciónEfectos_Perfil_<type>". Entry 0 means not configured and is not offered.
 */
public final class EffectsApplicationFragment extends Fragment implements RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {
    public int position;
    public ArrayList<String> perfiles;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pager adapter always sets "position"; requireArguments throws if the fragment has no
        // arguments.
        this.position = requireArguments().getInt("position");
        return inflater.inflate(R.layout.cuadro_aplicacion_efectos, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        String[] opciones = getResources().getStringArray(R.array.AplicaciónEfectos_listaOpciones);
        // The default comes from a string resource, so a non-numeric value there throws
        // NumberFormatException.
        int predeterminado = Integer.parseInt(getString(R.string.AplicaciónEfectos_valorDefecto));
        int guardado = Global.preferences.getInt("AplicaciónEfectos_" + this.position, predeterminado);

        RadioGroup grupo = view.findViewById(R.id.RGaplicación);
        for (int i = 1; i < opciones.length; i++) {
            RadioButton boton = new RadioButton(requireContext());
            // The id is the option's index, the value stored in the preferences.
            boton.setId(i);
            boton.setText(opciones[i]);
            grupo.addView(boton);
        }
        // A stored 0 or an index past the list checks no button. For example, 5 with four options
        // checks none.
        if (guardado > 0 && guardado < opciones.length) {
            grupo.check(guardado);
        }
        // The listener is attached after the preselection, so restoring the saved option does not
        // write it back.
        grupo.setOnCheckedChangeListener(this);

        // The first entry keeps whatever profile is loaded.
        this.perfiles = new ArrayList<>();
        this.perfiles.add(getString(R.string.AplicaciónEfectos_sinPerfil));
        // The host must be AplicarEfectosActivity, otherwise the cast throws ClassCastException.
        this.perfiles.addAll(((AplicarEfectosActivity) requireActivity()).profiles);
        AppCompatSpinner selector = view.findViewById(R.id.SelectorPerfilAplicación);
        selector.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.item_spinner, this.perfiles));
        String perfil = Global.preferences.getString("AplicaciónEfectos_Perfil_" + this.position, null);
        // A stored profile that is no longer in the list gives -1, which is clamped to 0, the
        // no-profile entry.
        int indice = perfil == null ? 0 : this.perfiles.indexOf(perfil);
        selector.setSelection(Math.max(indice, 0));
        selector.setOnItemSelectedListener(this);
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // RadioGroup reports -1 when cleared; that case leaves the stored option as it was.
        if (checkedId > 0) {
            Global.preferences.edit().putInt("AplicaciónEfectos_" + this.position, checkedId).apply();
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
        // Choosing the first entry removes the key instead of storing its display text.
        if (index <= 0) {
            Global.preferences.edit().remove("AplicaciónEfectos_Perfil_" + this.position).apply();
        } else {
            Global.preferences.edit().putString("AplicaciónEfectos_Perfil_" + this.position, this.perfiles.get(index)).apply();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
