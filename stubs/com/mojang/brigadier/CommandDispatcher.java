// Stand-in for Brigadier's CommandDispatcher: runs registered literal commands; to a source that
// fails a command's requirement, the command is unknown.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) { commands.put(command.getLiteral(), command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        LiteralArgumentBuilder<S> command = commands.get(input.trim());
        if (command == null || !command.getRequirement().test(source)) throw new CommandSyntaxException("Unknown command: " + input);
        return command.getCommand().run(new CommandContext<>(source));
    }
}
