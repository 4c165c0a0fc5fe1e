/*
 * Shows an editor for a chain of audio stages: input gain, limiter, multiband compressor,
 * pre-equalizer and post-equalizer, one fragment per tab, and sends every change to
 * ServicioReproduccionMedios. The editing state is held in static fields. Datos is the bundle
 * being edited and shown, Ajustes maps the key ActivarAjustes to such bundles, and Variante, Canal
 * and AplicarATodosLosCanales hold the current variant, channel and apply-to-all choice. Each
 * fragment's updateControls maps Datos onto its seek bars and labels. Each sendSettings goes
 * through sendAudioSettings, which files Datos into Ajustes and sends the whole set. Once the menu
 * exists, the activity asks the service for the current state, and a local broadcast receiver
 * registered in onCreate takes the replies.
 */
package com.abc.reproductor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Arrays;

import unnamed.ChannelCheckedListener;
import unnamed.ChannelSelectedListener;
import unnamed.EffectToggleListener;
import unnamed.StateReceiver;
import unnamed.TabConfigurator;
import unnamed.VariantCheckedListener;

/**
 * Instance fields hold views and listeners for one activity instance, while the editing state is
 * static so the static nested fragments can read it without a reference to the activity.
 */
public class ProcesadorDinamicoActivity extends AppCompatActivity {

    /**
     * Alias of this, passed wherever the activity is needed as a Context or owner.
     */
    public final ProcesadorDinamicoActivity self = this;
    public LinearLayout progresoCarga, layoutOG;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public SwitchCompat botónActivarEfectos;
    public AppCompatSpinner SelectorCanal;
    public StateReceiver stateReceiver;
    /**
     * Sent as PD_AplicarATodosCanales in every settings request; being static, it keeps its value
     * across activity instances within the process.
     */
    public static boolean AplicarATodosLosCanales=true;
    public ProcessorPagerAdapter pagerAdapter;
    /**
     * Map of settings bundles keyed by ActivarAjustes. sendAudioSettings writes into it and sends
     * it whole, so it must already be assigned before any fragment sends settings.
     */
    public static SparseArray<Bundle> Ajustes;
    /**
     * Variante is sent as PD_Variante, and ActivarAjustes picks which entry of Ajustes receives
     * Datos on each send.
     */
    public static int Variante=0, Canal=0, ActivarAjustes=0;
    public static boolean pendingUpdate=false;
    /**
     * Bundle that all fragments read and display. Each updateControls returns early while it is
     * null, and a missing key reads as 0, false or the given default.
     */
    public static Bundle Datos;

    /**
     * Files Datos under ActivarAjustes, then starts the playback service with the action
     * configurarEfectosAudio, effect index 4 and a bundle carrying the variant, the apply-to-all
     * flag and the full Ajustes array. The service therefore receives every stored entry, not only
     * the one just edited.
     */
    public static void sendAudioSettings(Context context) {
        // Done before the outgoing bundle is built so the array sent below already holds the
        // latest edits; a null Ajustes fails at this point.
        Ajustes.put(ActivarAjustes, Datos);

        final Bundle b=new Bundle();
        b.putInt("PD_Variante", Variante);
        b.putBoolean("PD_AplicarATodosCanales", AplicarATodosLosCanales);
        b.putSparseParcelableArray("PD_Ajustes", Ajustes);

        // Both the intent and startService use the application context, so the request is tied to
        // the application rather than to the fragment or activity that triggered it.
        Intent serviceMIntent=new Intent("configurarEfectosAudio", null,
                context.getApplicationContext(), ServicioReproduccionMedios.class);
        // Index 4 matches the entry used for the title in onCreate and the value sent with the
        // state query in onCreateOptionsMenu.
        serviceMIntent.putExtra("efecto", 4);
        serviceMIntent.putExtras(b);
        context.getApplicationContext().startService(serviceMIntent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Cambiar el idioma y el tema
        Global.applyLocale(self, -1);
        // The theme must be set before setContentView so that views inflated from the layout use
        // it.
        setTheme(Global.themeResources[Global.themeIndex]);
        setContentView(R.layout.activity_procesadordinamico);

        // The title is entry 4 of ItemsEfectos, the same index that is sent as efecto to the
        // service.
        setTitle(getResources().getStringArray(R.array.ItemsEfectos)[4]);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //Poner el botón "Atrás" en la barra de herramientas
        try { getSupportActionBar().setDisplayHomeAsUpEnabled(true); }
        catch (NullPointerException e) { Global.showMessage(self, null, "onCreate[toolbar]: "+e.toString()); }

        //Guardar los layouts creados
        progresoCarga=findViewById(R.id.progresoCarga);
        layoutOG=findViewById(R.id.layoutOG);

        //Obtener las vistas de tipo RadioGroup de las variantes y canales
        final RadioGroup variantes=findViewById(R.id.grupoBotónOpciónVariante);
        final RadioButton variante1=findViewById(R.id.botónOpciónVariante1);
        final RadioGroup canales=findViewById(R.id.grupoBotónOpciónCanal);
        final RadioButton canal1=findViewById(R.id.botónOpciónCanal1);
        // The channel spinner is enabled below only while canal1 is checked.
        SelectorCanal=findViewById(R.id.SelectorCanal);

        //Configurar el ViewPager con las páginas de los procesadores
        viewPager=findViewById(R.id.viewPager);
        pagerAdapter=new ProcessorPagerAdapter(self);
        viewPager.setAdapter(pagerAdapter);
        // Swiping is turned off, so pages change only through the tabs linked below.
        viewPager.setUserInputEnabled(false);
        //Referenciar el TabLayout y crear las pestañas
        tabLayout=findViewById(R.id.tabLayout);
        // attach() builds one tab per adapter page and keeps the selected tab and the shown page
        // in step; TabConfigurator receives the activity to set up each tab.
        new TabLayoutMediator(tabLayout, viewPager, new TabConfigurator(this)).attach();

        // Only the first variant button and the first channel button get listeners. Checking
        // another button in the same RadioGroup unchecks these, so their change events also fire
        // when the other choices are picked.
        variante1.setOnCheckedChangeListener(new VariantCheckedListener(this));
        canal1.setOnCheckedChangeListener(new ChannelCheckedListener(this));
        SelectorCanal.setOnItemSelectedListener(new ChannelSelectedListener(this));
        // The initial enabled state follows canal1; later changes reach the spinner through
        // ChannelCheckedListener.
        SelectorCanal.setEnabled(canal1.isChecked());

        //Reciever que recibe el estado del efecto de audio para actualizar los controles
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("servicioEstadoEfectoAudio");
        intentFilter.addAction("servicioEstadoEfectosAudio");
        // The receiver gets the toolbar and both radio groups so it can act on them when a state
        // broadcast arrives.
        stateReceiver=new StateReceiver(this,toolbar,variantes,canales);
        // Registered with LocalBroadcastManager, so only broadcasts from this process under the
        // two actions above reach it; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(self).registerReceiver(stateReceiver, intentFilter);
    }//onCreate

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_efectos2, menu);
        // The switch lives inside the menu item's action view, so it only exists after inflation;
        // its enabled state and listener are therefore set here and not in onCreate.
        botónActivarEfectos=menu.findItem(R.id.ActivarEfecto).getActionView().findViewById(R.id.botonActivarEfectos);
        // The switch stays disabled while Global.effectsAvailable is false.
        botónActivarEfectos.setEnabled(Global.effectsAvailable);
        botónActivarEfectos.setOnCheckedChangeListener(new EffectToggleListener(this));

        //Mostrar el progreso de carga y pedir al servicio el estado de los efectos
        progresoCarga.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.INVISIBLE);
        viewPager.setVisibility(View.INVISIBLE);
        // The action obtenerEstadosEfectosAudio with efecto 4 asks the service for state after the
        // switch and its listener are in place.
        Intent serviceMIntent=new Intent("obtenerEstadosEfectosAudio", null,
                getApplicationContext(), ServicioReproduccionMedios.class);
        serviceMIntent.putExtra("efecto", 4);
        getApplicationContext().startService(serviceMIntent);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onStart() {
        super.onStart();
        //Cambiar la orientación de la pantalla
        Global.applyOrientation(self);
    }
    /**
     * A fresh Bundle is handed to super, so outState stays empty. Any recreation therefore starts
     * with no saved view or fragment state, and the fragments refill from the static Datos in
     * onViewCreated.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        //No capturar el estado de la interfaz al salir de la actividad
        super.onSaveInstanceState(new Bundle());
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that ended before the receiver was created.
        if (stateReceiver!=null) LocalBroadcastManager.getInstance(self).unregisterReceiver(stateReceiver);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId=item.getItemId();
        // The Up arrow finishes the activity instead of navigating to a parent.
        if (itemId==android.R.id.home) this.finish();
        else if (itemId==R.id.info) startActivity(new Intent(self,PD_InfoActivity.class));
        // Returns true for every item, including ids neither branch handles, so no item reaches
        // super.
        return true;
    }

    //Clase usada para mostrar el procesador de entrada
    public static class InputGainFragment extends Fragment {

        /**
         * Filled in onViewCreated; while it is null, updateControls does nothing.
         */
        public TextView textoGanancia;
        public SeekBar selectorGanancia;
        public Context c;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The context is captured for string formatting in updateControls and is valid while
            // the fragment is attached.
            c=getContext();
            return inflater.inflate(R.layout.pd_amplificacion_entrada, container, false);
        }
        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
            textoGanancia=view.findViewById(R.id.GananciaEntrada);
            selectorGanancia=view.findViewById(R.id.SelectorGananciaEntrada);
            // 2000 steps cover -100 to +100 dB in 0.1 dB steps, using the mapping in
            // updateControls.
            selectorGanancia.setMax(2000);
            selectorGanancia.setOnSeekBarChangeListener(new InputGainSeekListener(this));

            Button BotónRestablecerDefecto=view.findViewById(R.id.botónRestablecerDefecto);
            BotónRestablecerDefecto.setOnClickListener(new InputGainResetClickListener(this));
            // Called once the views exist, so the controls show Datos as soon as the page is
            // built.
            updateControls();
        }//onViewCreated

        //Actualizar todos los controles
        public final void updateControls() {
            // Returns when no state has arrived yet or the views are not created yet, so it is
            // safe to call at any point in the lifecycle.
            if (Datos==null || textoGanancia==null) return;
            int gananciaDefecto=ServicioReproduccionMedios.gananciaEntradaDefecto;
            // A missing key reads as 0 dB.
            float Entrada=Datos.getFloat("PD_InputGain", 0.0F);
            textoGanancia.setText(c.getString(R.string.PD_dB,Entrada));
            // Progress is (dB+100)*10, truncated. For example, -6.5 dB gives 935, 0 dB gives 1000
            // and +100 dB gives 2000.
            selectorGanancia.setProgress((int) ((Entrada+100)*10));
        }
    }//InputGainFragment

    //Clase usada para mostrar el fragmento del limitador
    public static class LimiterFragment extends Fragment {

        public CheckBox CasillaActivado;
        public TextView TextoNumeroGrupo, TextoTiempoAtaque, TextoTiempoDecaimiento, TextoRatio,
                TextoUmbral, TextoPostAmplificación;
        public SeekBar SelectorTiempoAtaque, SelectorTiempoDecaimiento, SelectorRatio, SelectorUmbral,
                SelectorPostAmplificación;
        public Context c;

        /**
         * Static so that code holding only the fragment can push the settings through the context
         * the fragment captured.
         */
        public static void sendSettings(LimiterFragment fragment) {
            ProcesadorDinamicoActivity.sendAudioSettings(fragment.c);
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            c=getContext();
            return inflater.inflate(R.layout.pd_limitador, container, false);
        }
        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
            CasillaActivado=view.findViewById(R.id.CasillaActivar);
            CasillaActivado.setText(R.string.PD_LimitadorCasillaActivado);
            TextoNumeroGrupo=view.findViewById(R.id.LinkGroup);
            TextoTiempoAtaque=view.findViewById(R.id.TiempoAtaque);
            TextoTiempoDecaimiento=view.findViewById(R.id.TiempoDecaimiento);
            TextoRatio=view.findViewById(R.id.Ratio);
            TextoUmbral=view.findViewById(R.id.Umbral);
            TextoPostAmplificación=view.findViewById(R.id.PostAmplificación);

            CasillaActivado.setOnCheckedChangeListener(new LimiterCheckedChangeListener(this));
            ImageButton menos=view.findViewById(R.id.NumGroupMenos), mas=view.findViewById(R.id.NumGroupMas);
            menos.setOnClickListener(new LimiterLinkDecrementClickListener(this));
            mas.setOnClickListener(new LimiterLinkIncrementClickListener(this));
            SelectorTiempoAtaque=view.findViewById(R.id.SelectorTiempoAtaque);
            // Attack and release use one step per millisecond, 0 to 10000 ms, and their progress
            // is the stored time truncated to an int.
            SelectorTiempoAtaque.setMax(10000);
            SelectorTiempoAtaque.setOnSeekBarChangeListener(new LimiterAttackSeekListener(this));
            SelectorTiempoDecaimiento=view.findViewById(R.id.SelectorTiempoDecaimiento);
            SelectorTiempoDecaimiento.setMax(10000);
            SelectorTiempoDecaimiento.setOnSeekBarChangeListener(new LimiterReleaseSeekListener(this));
            SelectorRatio=view.findViewById(R.id.SelectorRatio);
            // 98 steps for the ratio, encoded as ratio*10-2, so 0 stands for 0.2 and 98 for 10.0.
            SelectorRatio.setMax(98);
            SelectorRatio.setOnSeekBarChangeListener(new LimiterRatioSeekListener(this));
            SelectorUmbral=view.findViewById(R.id.SelectorUmbral);
            // 1000 steps cover -100 to 0 dB of threshold, encoded as dB*10+1000.
            SelectorUmbral.setMax(1000);
            SelectorUmbral.setOnSeekBarChangeListener(new LimiterThresholdSeekListener(this));
            SelectorPostAmplificación=view.findViewById(R.id.SelectorPostAmplificación);
            // Post gain uses the same 0 to 2000 encoding as the input gain.
            SelectorPostAmplificación.setMax(2000);
            SelectorPostAmplificación.setOnSeekBarChangeListener(new LimiterPostGainSeekListener(this));

            Button BotónRestablecerDefecto=view.findViewById(R.id.botónRestablecerDefecto);
            BotónRestablecerDefecto.setOnClickListener(new LimiterResetClickListener(this));
            updateControls();
        }//onViewCreated

        //Actualizar todos los controles
        public final void updateControls() {
            if (Datos==null || CasillaActivado==null) return;
            // When the key is absent, the service's limiterEnabled is used as the default.
            CasillaActivado.setChecked(Datos.getBoolean("PD_LimitadorActivado",
                    ServicioReproduccionMedios.limiterEnabled));
            // These getters return 0 for absent keys, so a bundle without limiter data shows every
            // value at zero.
            int NumeroGrupo=Datos.getInt("PD_LimitadorLinkGroup");
            float TiempoAtaque=Datos.getFloat("PD_LimitadorAttackTime");
            float TiempoDecaimiento=Datos.getFloat("PD_LimitadorReleaseTime");
            float Ratio=Datos.getFloat("PD_LimitadorRatio");
            float Umbral=Datos.getFloat("PD_LimitadorThreshold");
            float PostAmplificación=Datos.getFloat("PD_LimitadorPostGain");

            TextoNumeroGrupo.setText(String.format("%d", NumeroGrupo));
            SelectorTiempoAtaque.setProgress((int) TiempoAtaque);
            TextoTiempoAtaque.setText(c.getString(R.string.PD_ms, (int) TiempoAtaque));
            SelectorTiempoDecaimiento.setProgress((int) TiempoDecaimiento);
            TextoTiempoDecaimiento.setText(c.getString(R.string.PD_ms, (int) TiempoDecaimiento));
            // For example, ratio 1.0 gives 8 and ratio 4.0 gives 38.
            SelectorRatio.setProgress((int) (Ratio*10-2));
            TextoRatio.setText(String.format("%.1f", Ratio));
            // For example, -10 dB gives 900 and 0 dB gives 1000.
            SelectorUmbral.setProgress((int) (Umbral*10+1000));
            TextoUmbral.setText(c.getString(R.string.PD_dB, Umbral));
            // For example, +3 dB gives 1030.
            SelectorPostAmplificación.setProgress(((int) ((PostAmplificación+100)*10)));
            TextoPostAmplificación.setText(c.getString(R.string.PD_dB,PostAmplificación));
        }
    }//LimiterFragment

    //Clase usada para mostrar el control del compresor
    public static class CompressorFragment extends Fragment {
        public CheckBox CasillaHabilitado, CasillaBanda;
        public TextView TextoNumeroBandas, TextoFrecuenciaCorte, TextoPreAmplificación,
                TextoTiempoAtaque, TextoTiempoDecaimiento, TextoRatio, TextoUmbral, TextoAnchoRótula,
                TextoUmbralPuertaRuido, TextoRatioExpansor, TextoPostAmplificación;
        public SeekBar SelectorFrecuenciaCorte, SelectorPreAmplificación, SelectorTiempoAtaque,
                SelectorTiempoDecaimiento, SelectorRatio, SelectorUmbral, SelectorAnchoRótula,
                SelectorUmbralPuertaRuido, SelectorRatioExpansor, SelectorPostAmplificación;
        public AppCompatSpinner SelectorBanda;
        /**
         * Kept in a field so updateControls can detach and reattach this exact listener around
         * programmatic changes to the band checkbox.
         */
        public CompressorBandToggleListener escuchadorCasillaBanda;
        /**
         * The band labels last given to the spinner, compared on each refresh to decide whether
         * the adapter must be rebuilt.
         */
        public String[] nombresBandas;
        public Context c;
        /**
         * The lowest cutoff allowed for the selected band, recomputed on each refresh. The cutoff
         * seek bar's progress is an offset from it.
         */
        public int minimoFrecuencia=0;

        public static void sendSettings(CompressorFragment fragment) {
            ProcesadorDinamicoActivity.sendAudioSettings(fragment.c);
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            c=getContext();
            return inflater.inflate(R.layout.pd_compresor_multibanda, container, false);
        }
        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
            CasillaHabilitado=view.findViewById(R.id.CasillaActivar);
            CasillaHabilitado.setText(R.string.PD_CompresorCasillaActivado);
            TextoNumeroBandas=view.findViewById(R.id.NumeroBandas);
            ImageButton menos=view.findViewById(R.id.NumBandasMenos), mas=view.findViewById(R.id.NumBandasMas);
            SelectorBanda=view.findViewById(R.id.SelectorBanda);
            CasillaBanda=view.findViewById(R.id.CasillaBanda);
            TextoFrecuenciaCorte=view.findViewById(R.id.FrecuenciaCorte);
            SelectorFrecuenciaCorte =view.findViewById(R.id.SelectorFrecuenciaCorte);
            TextoPreAmplificación=view.findViewById(R.id.PreAmplificación);
            SelectorPreAmplificación =view.findViewById(R.id.SelectorPreAmplificación);
            TextoTiempoAtaque=view.findViewById(R.id.TiempoAtaque);
            SelectorTiempoAtaque=view.findViewById(R.id.SelectorTiempoAtaque);
            TextoTiempoDecaimiento=view.findViewById(R.id.TiempoDecaimiento);
            SelectorTiempoDecaimiento=view.findViewById(R.id.SelectorTiempoDecaimiento);
            TextoRatio=view.findViewById(R.id.Ratio);
            SelectorRatio=view.findViewById(R.id.SelectorRatio);
            TextoUmbral=view.findViewById(R.id.Umbral);
            SelectorUmbral=view.findViewById(R.id.SelectorUmbral);
            TextoAnchoRótula=view.findViewById(R.id.AnchoRótula);
            SelectorAnchoRótula=view.findViewById(R.id.SelectorAnchoRótula);
            TextoUmbralPuertaRuido=view.findViewById(R.id.UmbralPuertaRuido);
            SelectorUmbralPuertaRuido=view.findViewById(R.id.SelectorUmbralPuertaRuido);
            TextoRatioExpansor=view.findViewById(R.id.RatioExpansor);
            SelectorRatioExpansor=view.findViewById(R.id.SelectorRatioExpansor);
            TextoPostAmplificación=view.findViewById(R.id.PostAmplificación);
            SelectorPostAmplificación=view.findViewById(R.id.SelectorPostAmplificación);

            CasillaHabilitado.setOnCheckedChangeListener(new CompresorEnabledListener(this));
            // The band buttons also receive the button itself, along with the fragment.
            menos.setOnClickListener(new CompresorRemoveBandListener(this, menos));
            mas.setOnClickListener(new CompresorAddBandListener(this, mas));
            escuchadorCasillaBanda=new CompressorBandToggleListener(this);
            CasillaBanda.setOnCheckedChangeListener(escuchadorCasillaBanda);
            // No maximum is set here; updateControls sets it per band from the neighbouring
            // cutoffs.
            SelectorFrecuenciaCorte.setOnSeekBarChangeListener(new CompressorCutoffSeekListener(this));
            SelectorPreAmplificación.setMax(2000);
            SelectorPreAmplificación.setOnSeekBarChangeListener(new CompressorPreGainSeekListener(this));
            SelectorTiempoAtaque.setMax(10000);
            SelectorTiempoAtaque.setOnSeekBarChangeListener(new CompressorAttackSeekListener(this));
            SelectorTiempoDecaimiento.setMax(10000);
            SelectorTiempoDecaimiento.setOnSeekBarChangeListener(new CompressorReleaseSeekListener(this));
            SelectorRatio.setMax(98);
            SelectorRatio.setOnSeekBarChangeListener(new CompressorRatioSeekListener(this));
            SelectorUmbral.setMax(1000);
            SelectorUmbral.setOnSeekBarChangeListener(new CompressorThresholdSeekListener(this));
            // 200 steps cover a knee of 0 to 20 dB at 0.1 dB each.
            SelectorAnchoRótula.setMax(200);
            SelectorAnchoRótula.setOnSeekBarChangeListener(new CompressorKneeSeekListener(this));
            SelectorUmbralPuertaRuido.setMax(1000);
            SelectorUmbralPuertaRuido.setOnSeekBarChangeListener(new NoiseGateThresholdSeekListener(this));
            // The expander ratio uses the same encoding as the compressor ratio, ratio*10-2.
            SelectorRatioExpansor.setMax(98);
            SelectorRatioExpansor.setOnSeekBarChangeListener(new ExpanderRatioSeekListener(this));
            SelectorPostAmplificación.setMax(2000);
            SelectorPostAmplificación.setOnSeekBarChangeListener(new CompresorPostGainListener(this));
            SelectorBanda.setOnItemSelectedListener(new CompresorSelectionListener(this));
            // Asks for the first band; after that, updateControls keeps the current position while
            // it is still in range.
            SelectorBanda.setSelection(0);

            Button BotónRestablecerDefectoBanda=view.findViewById(R.id.botónRestablecerDefectoBanda);
            BotónRestablecerDefectoBanda.setOnClickListener(new ResetCompresorBandListener(this));
            Button BotónRestablecerDefecto=view.findViewById(R.id.botónRestablecerDefecto);
            BotónRestablecerDefecto.setOnClickListener(new CompresorResetAllListener(this));
            updateControls();
        }//onViewCreated

        //Actualizar todos los controles
        public final void updateControls() {
            if (Datos==null || CasillaHabilitado==null) return;
            CasillaHabilitado.setChecked(Datos.getBoolean("PD_CompresorActivado",
                    ServicioReproduccionMedios.mbcEnabled));
            // An absent count reads as 0, which yields an empty label array.
            int numeroBandas=Datos.getInt("PD_CompresorNumBandas");
            TextoNumeroBandas.setText(String.format("%d", numeroBandas));
            String[] nombres=new String[numeroBandas];
            // Each label is built from the 1-based band number and its cutoff truncated to whole
            // Hz, so changing a cutoff also changes the labels.
            for (int i=0; i<numeroBandas; i++) nombres[i]=c.getString(R.string.PD_NombreBanda,
                    i+1,(int) Datos.getFloat("PD_CompresorCutoffFrequency_"+i));
            // Read before any adapter change so the selection can be kept across a rebuild.
            int posicionActual=SelectorBanda.getSelectedItemPosition();
            // On the first call, nombresBandas is null; later, a change in band count or in any
            // whole-Hz cutoff also lands here. This branch only rebuilds the list, and the
            // per-band controls catch up on a later call once the labels match.
            if (!Arrays.equals(nombresBandas, nombres)) {
                nombresBandas=nombres;
                SelectorBanda.setAdapter(new ArrayAdapter<String>(c, R.layout.item_spinner, nombresBandas));
                // Keeps the position while it is still valid, otherwise falls back to the first
                // band. For example, with band 4 of 4 selected (position 3) and one band removed,
                // 3 is no longer below 3, so the selection becomes 0.
                SelectorBanda.setSelection((posicionActual<nombresBandas.length)?posicionActual:0);
            } else {
                // The listener is detached so that setting the box from Datos does not run the
                // listener as if the user had clicked it.
                CasillaBanda.setOnCheckedChangeListener(null);
                CasillaBanda.setChecked(Datos.getBoolean("PD_CompresorBandaActivada_"+posicionActual));
                CasillaBanda.setOnCheckedChangeListener(escuchadorCasillaBanda);
                float frecuencia=Datos.getFloat("PD_CompresorCutoffFrequency_"+posicionActual);
                // The lower limit is the previous band's cutoff plus 1 Hz, or 20 Hz for the first
                // band, which keeps cutoffs strictly increasing.
                minimoFrecuencia=(posicionActual>0)?(int) Datos.getFloat("PD_CompresorCutoffFrequency_"+
                        (posicionActual-1))+1:20;
                // The upper limit is the next band's cutoff minus 1 Hz, or 20000 Hz for the last
                // band.
                int maximoFrecuencia=(posicionActual<Datos.getInt("PD_CompresorNumBandas")-1)
                        ?(int) (Datos.getFloat("PD_CompresorCutoffFrequency_"+(posicionActual+1))-1):20000;
                // Example: cutoffs of 200, 1000 and 5000 Hz with the middle band selected give a
                // minimum of 201 and a maximum of 4999, so the seek bar max is 4798 and its
                // progress is 1000-201=799.
                SelectorFrecuenciaCorte.setMax(maximoFrecuencia-minimoFrecuencia);
                SelectorFrecuenciaCorte.setProgress(((int) frecuencia)-minimoFrecuencia);
                TextoFrecuenciaCorte.setText(c.getString(R.string.PD_Hz, (int) frecuencia));
                float TiempoAtaque=Datos.getFloat("PD_CompresorAttackTime_"+posicionActual);
                float TiempoDecaimiento=Datos.getFloat("PD_CompresorReleaseTime_"+posicionActual);
                float Ratio=Datos.getFloat("PD_CompresorRatio_"+posicionActual);
                float Umbral=Datos.getFloat("PD_CompresorThreshold_"+posicionActual);
                float AnchoRótula=Datos.getFloat("PD_CompresorKneeWidth_"+posicionActual);
                float UmbralPuertaRuido=Datos.getFloat("PD_CompresorNoiseGateThreshold_"+posicionActual);
                float RatioExpansor=Datos.getFloat("PD_CompresorExpanderRatio_"+posicionActual);
                float PreAmplificación=Datos.getFloat("PD_CompresorPreGain_"+posicionActual);
                float PostAmplificación=Datos.getFloat("PD_CompresorPostGain_"+posicionActual);

                // Pre and post gain use (dB+100)*10, so 0 dB sits at 1000.
                SelectorPreAmplificación.setProgress(((int) ((PreAmplificación+100)*10)));
                TextoPreAmplificación.setText(c.getString(R.string.PD_dB,PreAmplificación));
                SelectorTiempoAtaque.setProgress((int) TiempoAtaque);
                TextoTiempoAtaque.setText(c.getString(R.string.PD_ms, (int) TiempoAtaque));
                SelectorTiempoDecaimiento.setProgress((int) TiempoDecaimiento);
                TextoTiempoDecaimiento.setText(c.getString(R.string.PD_ms, (int) TiempoDecaimiento));
                SelectorRatio.setProgress((int) (Ratio*10-2));
                TextoRatio.setText(String.format("%.1f", Ratio));
                SelectorUmbral.setProgress((int) (Umbral*10+1000));
                TextoUmbral.setText(c.getString(R.string.PD_dB,Umbral));
                // For example, a knee of 6 dB gives 60.
                SelectorAnchoRótula.setProgress((int) (AnchoRótula*10));
                TextoAnchoRótula.setText(c.getString(R.string.PD_dB,AnchoRótula));
                // The gate threshold uses the same encoding as the threshold; for example, -60 dB
                // gives 400.
                SelectorUmbralPuertaRuido.setProgress((int) (UmbralPuertaRuido*10+1000));
                TextoUmbralPuertaRuido.setText(c.getString(R.string.PD_dB,UmbralPuertaRuido));
                SelectorRatioExpansor.setProgress((int) (RatioExpansor*10-2));
                TextoRatioExpansor.setText(String.format("%.1f", RatioExpansor));
                SelectorPostAmplificación.setProgress(((int) ((PostAmplificación+100)*10)));
                TextoPostAmplificación.setText(c.getString(R.string.PD_dB,PostAmplificación));
            }//If
        }//updateControls
    }//CompressorFragment

    //Clase usada para mostrar el control del pre-ecualizador
    public static class PreEqualizerFragment extends Fragment {

        public CheckBox CasillaHabilitado, CasillaBanda;
        public AppCompatSpinner SelectorBanda;
        public TextView TextoNumeroBandas, TextoFrecuenciaCorte, TextoGanancia;
        public SeekBar SelectorFrecuenciaCorte, SelectorGanancia;
        public Context c;
        /**
         * Kept so updateControls can detach and reattach it around programmatic changes to the
         * band checkbox.
         */
        public PreEqualizerBandToggleListener escuchadorCasillaBanda;
        /**
         * The lowest allowed cutoff for the selected band; the cutoff seek bar's progress is an
         * offset from it.
         */
        public int minimoFrecuencia=0;
        public String[] nombresBandas;

        public static void sendSettings(PreEqualizerFragment fragment) {
            ProcesadorDinamicoActivity.sendAudioSettings(fragment.c);
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            c=getContext();
            // Uses the same layout as the post-equalizer; the checkbox text set in onViewCreated
            // tells the two apart.
            return inflater.inflate(R.layout.pd_pre_post_ecualizador, container, false);
        }
        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
            CasillaHabilitado=view.findViewById(R.id.CasillaActivar);
            CasillaHabilitado.setText(R.string.PD_PreEcualizadorCasillaActivado);
            TextoNumeroBandas=view.findViewById(R.id.NumeroBandas);
            ImageButton menos=view.findViewById(R.id.NumBandasMenos), mas=view.findViewById(R.id.NumBandasMas);
            SelectorBanda=view.findViewById(R.id.SelectorBanda);
            CasillaBanda=view.findViewById(R.id.CasillaBanda);
            TextoFrecuenciaCorte=view.findViewById(R.id.FrecuenciaCorte);
            SelectorFrecuenciaCorte =view.findViewById(R.id.SelectorFrecuenciaCorte);
            TextoGanancia=view.findViewById(R.id.Ganancia);
            SelectorGanancia=view.findViewById(R.id.SelectorGanancia);
            // 2000 steps cover -100 to +100 dB of band gain.
            SelectorGanancia.setMax(2000);

            CasillaHabilitado.setOnCheckedChangeListener(new PreEqualizerToggleListener(this));
            menos.setOnClickListener(new PreEqualizerBandRemoveListener(this, menos));
            mas.setOnClickListener(new PreEqualizerBandAddListener(this, mas));
            escuchadorCasillaBanda=new PreEqualizerBandToggleListener(this);
            CasillaBanda.setOnCheckedChangeListener(escuchadorCasillaBanda);
            // The cutoff seek bar's maximum is set per band in updateControls, not here.
            SelectorFrecuenciaCorte.setOnSeekBarChangeListener(new CutoffFrequencySeekListener(this));
            SelectorGanancia.setOnSeekBarChangeListener(new EqualizerGainSeekListener(this));
            SelectorBanda.setOnItemSelectedListener(new BandSpinnerItemSelectedListener(this));
            SelectorBanda.setSelection(0);

            Button BotónRestablecerDefectoBanda=view.findViewById(R.id.botónRestablecerDefectoBanda);
            BotónRestablecerDefectoBanda.setOnClickListener(new EqualizerBandSaveClickListener(this));
            Button BotónRestablecerDefecto=view.findViewById(R.id.botónRestablecerDefecto);
            BotónRestablecerDefecto.setOnClickListener(new EqualizerResetClickListener(this));
            updateControls();
        }//onViewCreated

        //Actualizar todos los controles
        public final void updateControls() {
            if (Datos==null || CasillaHabilitado==null) return;
            CasillaHabilitado.setChecked(Datos.getBoolean("PD_PreEcualizadorActivado",
                    ServicioReproduccionMedios.preEqEnabled));
            // An absent band count reads as 0, which gives an empty spinner list.
            int numeroBandas=Datos.getInt("PD_PreEcualizadorNumBandas");
            TextoNumeroBandas.setText(String.format("%d", numeroBandas));
            String[] nombres=new String[numeroBandas];
            for (int i=0; i<numeroBandas; i++) nombres[i]=c.getString(R.string.PD_NombreBanda,
                    i+1,(int) Datos.getFloat("PD_PreEcualizadorCutoffFrequency_"+i));
            int posicionActual=SelectorBanda.getSelectedItemPosition();
            // A rebuild happens only when the labels differ; the band controls are refreshed on a
            // later call when they match.
            if (!Arrays.equals(nombresBandas, nombres)) {
                nombresBandas=nombres;
                SelectorBanda.setAdapter(new ArrayAdapter<String>(c, R.layout.item_spinner, nombresBandas));
                SelectorBanda.setSelection((posicionActual<nombresBandas.length)?posicionActual:0);
            } else {
                // Detached so that setting the box from Datos does not run the user listener.
                CasillaBanda.setOnCheckedChangeListener(null);
                CasillaBanda.setChecked(Datos.getBoolean("PD_PreEcualizadorBandaActivada_"+posicionActual));
                CasillaBanda.setOnCheckedChangeListener(escuchadorCasillaBanda);
                float frecuencia=Datos.getFloat("PD_PreEcualizadorCutoffFrequency_"+posicionActual);
                // The cutoff range sits between the neighbouring bands' cutoffs, with 20 and 20000
                // Hz at the ends. For example, neighbours at 500 and 2000 Hz give a range of 501
                // to 1999.
                minimoFrecuencia=(posicionActual>0)?(int) Datos.getFloat("PD_PreEcualizadorCutoffFrequency_"+
                        (posicionActual-1))+1:20;
                int maximoFrecuencia=(posicionActual<Datos.getInt("PD_PreEcualizadorNumBandas")-1)
                        ?(int) (Datos.getFloat("PD_PreEcualizadorCutoffFrequency_"+(posicionActual+1))-1):20000;
                SelectorFrecuenciaCorte.setMax(maximoFrecuencia-minimoFrecuencia);
                SelectorFrecuenciaCorte.setProgress(((int) frecuencia)-minimoFrecuencia);
                TextoFrecuenciaCorte.setText(c.getString(R.string.PD_Hz, (int) frecuencia));
                float ganancia=Datos.getFloat("PD_PreEcualizadorGain_"+posicionActual);
                // For example, a gain of -3 dB gives progress 970.
                SelectorGanancia.setProgress(((int) ((ganancia+100)*10)));
                TextoGanancia.setText(c.getString(R.string.PD_dB,ganancia));
            }//If
        }//updateControls
    }//PreEqualizerFragment

    //Clase usada para mostrar el control del post-ecualizador
    public static class PostEqualizerFragment extends Fragment {

        public CheckBox CasillaHabilitado, CasillaBanda;
        public AppCompatSpinner SelectorBanda;
        public TextView TextoNumeroBandas, TextoFrecuenciaCorte, TextoGanancia;
        public SeekBar SelectorFrecuenciaCorte, SelectorGanancia;
        public Context c;
        /**
         * Kept so updateControls can detach and reattach it around programmatic checkbox changes.
         */
        public EqualizerBandEnabledListener escuchadorCasillaBanda;
        /**
         * The lowest allowed cutoff for the selected band, used as the seek bar's zero point.
         */
        public int minimoFrecuencia=0;
        public String[] nombresBandas;

        public static void sendSettings(PostEqualizerFragment fragment) {
            ProcesadorDinamicoActivity.sendAudioSettings(fragment.c);
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            c=getContext();
            // Uses the same layout as the pre-equalizer, with its own keys prefixed
            // PD_PostEcualizador.
            return inflater.inflate(R.layout.pd_pre_post_ecualizador, container, false);
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
            CasillaHabilitado=view.findViewById(R.id.CasillaActivar);
            CasillaHabilitado.setText(R.string.PD_PostEcualizadorCasillaActivado);
            TextoNumeroBandas=view.findViewById(R.id.NumeroBandas);
            ImageButton menos=view.findViewById(R.id.NumBandasMenos), mas=view.findViewById(R.id.NumBandasMas);
            SelectorBanda=view.findViewById(R.id.SelectorBanda);
            CasillaBanda=view.findViewById(R.id.CasillaBanda);
            TextoFrecuenciaCorte=view.findViewById(R.id.FrecuenciaCorte);
            SelectorFrecuenciaCorte=view.findViewById(R.id.SelectorFrecuenciaCorte);
            TextoGanancia=view.findViewById(R.id.Ganancia);
            SelectorGanancia=view.findViewById(R.id.SelectorGanancia);
            // Band gain covers -100 to +100 dB in 0.1 dB steps.
            SelectorGanancia.setMax(2000);

            CasillaHabilitado.setOnCheckedChangeListener(new EqualizerToggleListener(this));
            menos.setOnClickListener(new EqualizerBandDecrementClickListener(this, menos));
            mas.setOnClickListener(new EqualizerAddBandListener(this, mas));
            escuchadorCasillaBanda=new EqualizerBandEnabledListener(this);
            CasillaBanda.setOnCheckedChangeListener(escuchadorCasillaBanda);
            SelectorFrecuenciaCorte.setOnSeekBarChangeListener(new EqualizerCutoffSeekListener(this));
            SelectorGanancia.setOnSeekBarChangeListener(new EqualizerGainSeekListener2(this));
            SelectorBanda.setOnItemSelectedListener(new EqualizerSelectionListener(this));
            // Asks for the first band; later refreshes keep the current position while it stays in
            // range.
            SelectorBanda.setSelection(0);

            Button BotónRestablecerDefectoBanda=view.findViewById(R.id.botónRestablecerDefectoBanda);
            BotónRestablecerDefectoBanda.setOnClickListener(new EqualizerResetBandListener(this));
            Button BotónRestablecerDefecto=view.findViewById(R.id.botónRestablecerDefecto);
            BotónRestablecerDefecto.setOnClickListener(new PostEqualizerSaveListener(this));
            updateControls();
        }//onViewCreated

        //Actualizar todos los controles
        public final void updateControls() {
            if (Datos==null || CasillaHabilitado==null) return;
            CasillaHabilitado.setChecked(Datos.getBoolean("PD_PostEcualizadorActivado",
                    ServicioReproduccionMedios.postEqEnabled));
            int numeroBandas=Datos.getInt("PD_PostEcualizadorNumBandas");
            TextoNumeroBandas.setText(String.format("%d", numeroBandas));
            String[] nombres=new String[numeroBandas];
            for (int i=0; i<numeroBandas; i++) nombres[i]=c.getString(R.string.PD_NombreBanda,
                    i+1,(int) Datos.getFloat("PD_PostEcualizadorCutoffFrequency_"+i));
            // Read before any adapter rebuild so a still-valid position is kept.
            int posicionActual=SelectorBanda.getSelectedItemPosition();
            // A different label set means the band count or a whole-Hz cutoff changed, so only the
            // list is rebuilt on this call.
            if (!Arrays.equals(nombresBandas, nombres)) {
                nombresBandas=nombres;
                SelectorBanda.setAdapter(new ArrayAdapter<String>(c, R.layout.item_spinner, nombresBandas));
                SelectorBanda.setSelection((posicionActual<nombresBandas.length)?posicionActual:0);
            } else {
                // The listener is removed so the programmatic check does not act as a user change.
                CasillaBanda.setOnCheckedChangeListener(null);
                CasillaBanda.setChecked(Datos.getBoolean("PD_PostEcualizadorBandaActivada_"+posicionActual));
                CasillaBanda.setOnCheckedChangeListener(escuchadorCasillaBanda);
                float frecuencia=Datos.getFloat("PD_PostEcualizadorCutoffFrequency_"+posicionActual);
                // Each band's cutoff is bounded by its neighbours: previous cutoff plus 1 Hz below
                // (or 20 Hz) and next cutoff minus 1 Hz above (or 20000 Hz).
                minimoFrecuencia=(posicionActual>0)?(int) Datos.getFloat("PD_PostEcualizadorCutoffFrequency_"+
                        (posicionActual-1))+1:20;
                int maximoFrecuencia=(posicionActual<Datos.getInt("PD_PostEcualizadorNumBandas")-1)
                        ?(int) (Datos.getFloat("PD_PostEcualizadorCutoffFrequency_"+(posicionActual+1))-1):20000;
                // For example, a single band has limits of 20 and 20000 Hz, so the max is 19980,
                // and a cutoff of 1000 Hz gives progress 980.
                SelectorFrecuenciaCorte.setMax(maximoFrecuencia-minimoFrecuencia);
                SelectorFrecuenciaCorte.setProgress(((int) frecuencia)-minimoFrecuencia);
                TextoFrecuenciaCorte.setText(c.getString(R.string.PD_Hz, (int) frecuencia));
                float ganancia=Datos.getFloat("PD_PostEcualizadorGain_"+posicionActual);
                // Progress is (dB+100)*10, so +100 dB gives 2000.
                SelectorGanancia.setProgress(((int) ((ganancia+100)*10)));
                TextoGanancia.setText(c.getString(R.string.PD_dB,ganancia));
            }//If
        }//updateControls
    }//PostEqualizerFragment
}//ProcesadorDinamicoActivity
